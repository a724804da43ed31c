/* Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd.load. */
package unnamed;

public class InterstitialLoader {
}
