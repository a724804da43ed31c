package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talvelor.activites.StartActivity;

/**
 * Runs when the premium dialog's rewarded ad has loaded: the reward text and the watch button are
 * refreshed. Kind 0 is the load started with the dialog, kind 1 the load of the next ad after one
 * was watched. Made for the splash screen it is the app-open ad's load: a loaded ad is kept for
 * the screen to show, and either way the screen stops waiting for the ad.
 */
public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback implements Runnable {
    public final byte kind;
    public final PremiumDialogController controller;
    public final StartActivity splash;

    public AdLoadCallback(PremiumDialogController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.splash = null;
    }

    public AdLoadCallback(StartActivity splash, byte kind) {
        this.kind = kind;
        this.controller = null;
        this.splash = splash;
    }

    @Override
    public final void run() {
        if (this.controller.isDialogShowing()) {
            this.controller.updateRewardText();
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        this.splash.appOpenAd = new AppOpenAdWrapper(ad);
        this.splash.onAdSettled();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.splash.onAdSettled();
    }
}
