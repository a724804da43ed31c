/* Stand-in for a library result listener: told the result of an operation. */
package unnamed;

public interface Listener {
    void onResult(Object result);
}
