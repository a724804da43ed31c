package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PairedRunnable implements Runnable {
    public PairedRunnable() {
    }

    public PairedRunnable(RecreateLifecycleCallbacks recreateLifecycleCallbacks, Object obj, byte b) {
    }
}
