package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BackgroundThread extends Thread {
    public BackgroundThread() {
    }

    public BackgroundThread(Runnable runnable) {
    }

    public BackgroundThread(Runnable runnable, String str) {
    }
}
