package unnamed;

import com.talvelor.activites.HomeActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PurchaseFlow {
    public String productId;
    public String title;

    public PurchaseFlow() {
    }

    public PurchaseFlow(HomeActivity homeActivity) {
    }

    public void start() {
    }
}
