/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class PairedRunnable implements Runnable {
    public PairedRunnable(RecreateLifecycleCallbacks recreateLifecycleCallbacks, Object obj, byte b) {
    }

    public void run() {
    }
}
