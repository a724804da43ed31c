/* Stand-in for a loaded interstitial as the depth preview keeps it: shown once, or disposed. */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    public com.google.android.gms.ads.interstitial.InterstitialAd ad;

    public InterstitialAd(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        this.ad = ad;
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        if (this.ad == null) {
            return;
        }
        this.ad.setFullScreenContentCallback(callback);
        this.ad.show(activity);
        this.ad = null;
    }

    public void dispose() {
        if (this.ad != null) {
            this.ad.setFullScreenContentCallback(null);
        }
        this.ad = null;
    }
}
