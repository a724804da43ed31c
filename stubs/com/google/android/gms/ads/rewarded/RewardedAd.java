/* Stand-in for the Mobile Ads SDK's RewardedAd. A load ends in the no-fill error unless a test
 * called TestAdFill.fillNextLoad(); only such a filled ad, when shown, grants its reward. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.TestAdFill;

public class RewardedAd {
    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;
    public boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Like the other loaders, it checks no argument and ignores the request.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, final RewardedAdLoadCallback loadCallback) {
        final boolean filled = TestAdFill.takeFill();
        TestAdFill.post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    loadCallback.onAdLoaded(new RewardedAd(adUnitId));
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

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        if (this.shown) {
            TestAdFill.failShow(this.fullScreenContentCallback);
            return;
        }
        this.shown = true;
        TestAdFill.playFullScreen(this.fullScreenContentCallback, listener == null ? null : new Runnable() {
            @Override
            public void run() {
                // The reward is fixed at amount 1, type reward, where the SDK grants what the ad
                // unit is set up with.
                listener.onUserEarnedReward(new RewardItem(1, "reward"));
            }
        });
    }
}
