/* Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd. */
package unnamed;

public class LoadedInterstitial {
}
