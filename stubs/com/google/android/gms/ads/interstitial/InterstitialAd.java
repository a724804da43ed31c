/* Stand-in for the Mobile Ads SDK's InterstitialAd. A load ends in the no-fill error unless a
 * test called TestAdFill.fillNextLoad(). */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.TestAdFill;

public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;
    public boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Arguments go unchecked and the request is unused, while the SDK checks them.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        final boolean filled = TestAdFill.takeFill();
        TestAdFill.post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
                } else {
                    loadCallback.onAdFailedToLoad(TestAdFill.noFill());
                }
            }
        });
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return this.fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * No window is shown over the activity, which is ignored; only callbacks run.
     */
    public void show(Activity activity) {
        if (this.shown) {
            TestAdFill.failShow(this.fullScreenContentCallback);
            return;
        }
        this.shown = true;
        TestAdFill.playFullScreen(this.fullScreenContentCallback, null);
    }
}
