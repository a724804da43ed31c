package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.talvelor.activites.HomeActivity;

/**
 * The end of Home's interstitial: the shown ad is dropped, the action runs once, and after a
 * dismissal the next interstitial loads.
 */
public final class DismissCallback extends FullScreenContentCallback {
    public final HomeActivity activity;
    public final Runnable onDismiss;
    public boolean dismissed = false;

    public DismissCallback(HomeActivity activity, Runnable onDismiss) {
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.adManager.interstitialAd = null;
        fireDismiss();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.adManager.interstitialAd = null;
        fireDismiss();
        activity.adManager.loadAd();
    }

    // Runs the dismiss action at most once.
    private void fireDismiss() {
        if (dismissed) return;
        dismissed = true;
        if (onDismiss != null) onDismiss.run();
    }
}
