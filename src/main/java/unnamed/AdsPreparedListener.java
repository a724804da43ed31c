package unnamed;

/** Kind 1: ads are ready for BillingManager's screen (consent and SDK done), so its interstitial is loaded. */
public final class AdsPreparedListener implements Runnable {
    public final byte kind;
    public final BillingManager manager;

    public AdsPreparedListener(BillingManager manager, byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (!this.manager.adsRemoved) {
            this.manager.showInterstitial();
        }
    }
}
