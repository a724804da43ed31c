/* Stand-in for com.google.android.gms.ads.AdSize. */
package unnamed;

public class AdSizeProvider {
}
