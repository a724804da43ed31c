/* Stand-in for an ad-event callback of the Mobile Ads SDK as the code names it (kind 1: the depth
 * preview's interstitial); the stand-in SDK reports no events beyond no-fill. */
package unnamed;

public class AdCallback {
    public final byte kind;

    public AdCallback(byte kind) {
        this.kind = kind;
    }

    public void onAdEvent() {
    }
}
