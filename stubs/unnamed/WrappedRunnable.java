package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WrappedRunnable {
    public WrappedRunnable() {
    }

    public WrappedRunnable(Runnable runnable, byte b) {
    }
}
