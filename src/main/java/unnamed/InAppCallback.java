/*
 * Handles the answer to a purchases query by passing each owned purchase, in list order, to the
 * manager's handlePurchase.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** Kind 3: the owned one-time purchases, each handed to handlePurchase (ad-free flag, acknowledgement). */
public final class InAppCallback implements PurchasesResponseListener {
    public final byte kind;
    public final BillingManager manager;

    public InAppCallback(BillingManager manager, byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Any response code other than 0 (OK), or a null list, returns at once and leaves the
        // manager as it was; an empty list hands nothing on.
        if (billingResult.getResponseCode() != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            this.manager.handlePurchase(purchase);
        }
    }
}
