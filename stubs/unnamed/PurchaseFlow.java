/* The app's own remove-ads purchase step that DispatchRunnable kind 23 starts from Home. Nothing in the
 * build constructs kind 23, so nothing reaches it (Pay goes through BillingManager). */
package unnamed;

import com.talvelor.activites.HomeActivity;

public class PurchaseFlow {
    public String productId;
    public String title;

    public PurchaseFlow(HomeActivity homeActivity) {
    }

    public void start() {
    }
}
