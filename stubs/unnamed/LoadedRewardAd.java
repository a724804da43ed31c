/* Stand-in for a loaded com.google.android.gms.ads.rewarded.RewardedAd as the app keeps it. The
 * reward reaches the listener only when the ad stand-in delivers it. */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class LoadedRewardAd {
    public final RewardedAd ad;
    public final AppOpenAdWrapper.Callbacks callbacks = new AppOpenAdWrapper.Callbacks();

    public LoadedRewardAd(RewardedAd ad) {
        this.ad = ad;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        this.ad.setFullScreenContentCallback(this.callbacks);
        this.ad.show(activity, rewardListener);
    }
}
