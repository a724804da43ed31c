package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AdLoadRunnable implements Runnable {
    public AdLoadRunnable() {
    }

    public AdLoadRunnable(NativeAdLoader nativeAdLoader, AdRequestData adRequestData, byte b) {
    }
}
