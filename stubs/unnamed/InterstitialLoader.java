/* Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd.load as the app calls it. */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoader {

    public static void load(Context context, String adUnitId, Object request, InterstitialCallback callback) {
        // The request argument is ignored, and a new empty AdRequest is sent in its place.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
    }
}
