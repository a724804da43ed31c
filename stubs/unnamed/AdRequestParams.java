/* Stand-in for com.google.android.gms.ads.AdRequest. */
package unnamed;

public class AdRequestParams {
}
