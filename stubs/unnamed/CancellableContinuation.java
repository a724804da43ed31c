/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

public class CancellableContinuation {
    public CancellableContinuation(int i, Continuation continuation) {
    }

    public Object getResult() {
        return null;
    }

    public void init() {
    }
}
