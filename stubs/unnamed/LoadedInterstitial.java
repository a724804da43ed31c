/* Stand-in for a loaded com.google.android.gms.ads.interstitial.InterstitialAd as the app keeps it:
 * shown once, its full-screen events handed to the callback set on it. */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class LoadedInterstitial {
    public final InterstitialAd ad;
    public final AppOpenAdWrapper.Callbacks callbacks = new AppOpenAdWrapper.Callbacks();

    public LoadedInterstitial(InterstitialAd ad) {
        this.ad = ad;
    }

    public void setCallback(Object callback) {
        this.callbacks.dismissCallback = callback;
    }

    public void show(Activity activity) {
        this.ad.setFullScreenContentCallback(this.callbacks);
        this.ad.show(activity);
    }
}
