/* Stand-in for the interstitial load of the Mobile Ads SDK as the depth preview calls it: the load
 * goes to the SDK stand-in, which ends it in no-fill unless a test filled it. */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class HouseAds {

    public static void loadInterstitial(Context context, String adUnitId, AdCallbackWrapper request, InterstitialAdLoadCallback listener) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), listener);
    }
}
