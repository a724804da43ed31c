package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WrappedRunnable implements Runnable {
    public WrappedRunnable(Runnable runnable, byte b) {
    }

    public void run() {
    }
}
