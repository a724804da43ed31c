package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talvelor.background.WallpaperDetailActivity;

/**
 * An interstitial load: kind 0 shows it on the billing screen at once; kind 2 keeps it for the
 * wallpaper screen. Run as a Runnable (the house interstitial's on-closed action, HouseAdViews),
 * it runs its target when that is a Runnable.
 */
public final class InterstitialCallback extends InterstitialAdLoadCallback implements Runnable {
    public final Object target;
    public final byte kind;

    public InterstitialCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.target instanceof Runnable) {
            ((Runnable) this.target).run();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        if (this.kind == 2) {
            ((WallpaperDetailActivity) this.target).pendingAd = new LoadedInterstitial(ad);
        } else if (this.kind == 0) {
            BillingManager manager = (BillingManager) this.target;
            if (ActivityUtil.isAlive(manager.activity) && AdShowTracker.canShow()) {
                AdShowTracker.markShowing();
                new LoadedInterstitial(ad).show(manager.activity);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        if (this.kind == 2) {
            ((WallpaperDetailActivity) this.target).pendingAd = null;
        }
    }
}
