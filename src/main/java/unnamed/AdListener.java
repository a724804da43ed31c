/*
 * Load callback for the depth preview's interstitial: a loaded SDK ad is wrapped in the app's
 * InterstitialAd and stored on the activity, and a failed load clears that field.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talvelor.depth.DepthPreviewActivity;

/** The depth preview's interstitial load (kind 1): a loaded ad is kept for after the apply. */
public final class AdListener extends InterstitialAdLoadCallback {
    public final DepthPreviewActivity activity;
    public final byte kind;

    public AdListener(DepthPreviewActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        // A load that finishes after the activity is destroyed is dropped, so no ad is stored on a
        // closed screen.
        if (this.activity.destroyed) {
            return;
        }
        this.activity.interstitialAd = new InterstitialAd(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.activity.interstitialAd = null;
    }
}
