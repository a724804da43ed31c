/* Stand-in for the ads SDK's per-response ping settings that RatingHolder reads (not the app's
 * house-ad AdConfig). */
package unnamed;

import java.util.List;

public class PingConfig {
    public boolean hadAppInstallPurchase;
    public List<String> pingUrls;
}
