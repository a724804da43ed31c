/* Stand-in for com.google.android.gms.ads.AdRequest.Builder. */
package unnamed;

public class AdRequestBuilder {
}
