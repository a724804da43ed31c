/*
 * On a successful query, replaces the shared subscription detail list and then has BillingManager
 * merge it with the other details.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/** The subscription's details ("no_ads_monthly"), kept in BillingManager.subsDetails. */
public final class SubsDetailsCallback implements ProductDetailsResponseListener {
    public final byte kind;

    public SubsDetailsCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        // Response code 0 is success. A failed or null answer keeps the previously stored details.
        if (billingResult.getResponseCode() != 0 || productDetails == null) {
            return;
        }
        // The list is cleared and refilled under the class lock, so code synchronized the same way
        // never sees it half-filled.
        synchronized (BillingManager.class) {
            BillingManager.subsDetails.clear();
            BillingManager.subsDetails.addAll(productDetails);
        }
        BillingManager.mergeDetails();
    }
}
