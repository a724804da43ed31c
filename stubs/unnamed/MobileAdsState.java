/* Stand-in for com.google.android.gms.ads.MobileAds internal state. */
package unnamed;

public class MobileAdsState {
}
