package unnamed;

/** Tells BillingManager's screen, on its UI thread, that the ad-free state changed to removed (kinds 0 subscription, 1 purchase). */
public final class AdsStateNotifier implements Runnable {
    public final byte kind;
    public final BillingManager manager;
    public final boolean removed;

    public AdsStateNotifier(BillingManager manager, boolean removed, byte kind) {
        this.kind = kind;
        this.manager = manager;
        this.removed = removed;
    }

    @Override
    public final void run() {
        if (this.removed) {
            this.manager.callback.onAdsRemoved();
        }
    }
}
