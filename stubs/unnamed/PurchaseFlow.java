package unnamed;

import com.talvelor.activites.HomeActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PurchaseFlow {
    public Object productId;
    public Object title;

    public PurchaseFlow() {
    }

    public PurchaseFlow(HomeActivity homeActivity) {
    }

    public void start() {
    }
}
