/* Stand-in for com.google.android.gms.ads.appopen.AppOpenAd. */
package unnamed;

public class AppOpenAdWrapper {
}
