/*
 * Single-method callback that receives one Event per handle call.
 */
package unnamed;

public interface Handler {
    void handle(Event event);
}
