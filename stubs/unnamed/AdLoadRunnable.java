/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class AdLoadRunnable implements Runnable {
    public AdLoadRunnable(NativeAdLoader nativeAdLoader, AdRequestData adRequestData, byte b) {
    }

    public void run() {
    }
}
