/*
 * BaseMessage that carries only an error text, passing null, false and 1 for the remaining base
 * arguments.
 */
package unnamed;

public final class ErrorMessage extends BaseMessage {
    public ErrorMessage(String str) {
        super(str, null, false, 1);
    }
}
