package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.silky.studio.os13.lock.R;
import com.talvelor.activites.StartActivity;

/** The splash screen's first-start step (SplashStep kind 1, while the tour is still to come). */
public final class SplashHelper {

    /**
     * No app-open ad is waited for on a first start; the splash moves on at once while an
     * interstitial loads for the language screen, kept in AdPreloader.pendingAd.
     */
    public static void handleFresh(StartActivity activity) {
        if (CommonUtils.isAdRemovedOrActive(activity) || !ActivityUtil.canRequestAds(activity)) {
            return;
        }
        InterstitialAd.load(activity, activity.getString(R.string._interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AdPreloader.pendingAd = new LoadedInterstitial(ad);
            }
        });
    }
}
