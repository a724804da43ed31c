/* Stand-in for the interstitial a screen is showing, kept until it closes. */
package unnamed;

public class PendingAd {
    public final InterstitialAd ad;

    public PendingAd(InterstitialAd ad) {
        this.ad = ad;
    }
}
