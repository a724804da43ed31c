/* Stand-in for the Mobile Ads SDK's AppOpenAd. A load ends in the no-fill error unless a
 * test called TestAdFill.fillNextLoad(). */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.TestAdFill;

public class AppOpenAd {
    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;
    public boolean shown;

    AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The SDK checks these arguments; here none is checked and the request is ignored.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, final AppOpenAdLoadCallback loadCallback) {
        final boolean filled = TestAdFill.takeFill();
        TestAdFill.post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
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
     * The activity is ignored: nothing is drawn, only the callbacks are posted.
     */
    public void show(Activity activity) {
        if (this.shown) {
            TestAdFill.failShow(this.fullScreenContentCallback);
            return;
        }
        this.shown = true;
        TestAdFill.playFullScreen(this.fullScreenContentCallback, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
