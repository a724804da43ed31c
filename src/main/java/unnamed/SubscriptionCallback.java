/*
 * Turns a subscription purchases query into the manager's subscription flag and passes each
 * purchase on to handlePurchase.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * The owned subscriptions: the subscription flag follows whether a purchased "no_ads_monthly" is
 * among them, and each is handed to handlePurchase (acknowledgement).
 */
public final class SubscriptionCallback implements PurchasesResponseListener {
    public final BillingManager manager;

    public SubscriptionCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // On a failed query the flag is left as it was rather than cleared.
        if (billingResult.getResponseCode() != 0 || purchases == null) {
            return;
        }
        boolean active = false;
        for (Purchase purchase : purchases) {
            // Purchase state 1 is purchased. Pending purchases still go to handlePurchase but do
            // not turn the flag on.
            if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains("no_ads_monthly")) {
                active = true;
            }
            this.manager.handlePurchase(purchase);
        }
        // A successful but empty list sets the flag to false.
        this.manager.updateSubscription(active);
    }
}
