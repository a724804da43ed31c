/*
 * Listens to the billing client's connection for BillingManager: a successful setup starts the
 * product and purchase queries, and a dropped connection does nothing.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/** Kind 4: BillingManager's connection; once set up, products and owned purchases are queried. */
public final class ConnectionCallback implements BillingClientStateListener {
    public final byte kind;
    public final BillingManager manager;

    public ConnectionCallback(BillingManager manager, byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is BillingResponseCode.OK; any other setup result queries nothing.
        if (billingResult.getResponseCode() == 0) {
            this.manager.queryProductDetails();
            this.manager.queryPurchases();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
