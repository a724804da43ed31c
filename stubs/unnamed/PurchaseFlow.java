/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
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
