package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CancellableContinuation {
    public CancellableContinuation() {
    }

    public CancellableContinuation(int i, Continuation continuation) {
    }

    public Object getResult() {
        return null;
    }

    public void init() {
    }
}
