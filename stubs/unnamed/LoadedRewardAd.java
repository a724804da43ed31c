/* Stand-in for com.google.android.gms.ads.rewarded.RewardedAd. */
package unnamed;

public class LoadedRewardAd {
}
