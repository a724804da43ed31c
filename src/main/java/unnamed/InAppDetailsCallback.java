/*
 * Replaces the shared BillingManager.inAppDetails list with the query's product details, then asks
 * BillingManager to merge them.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/** The one-time products' details ("no_ads_full", "no_ads"), kept in BillingManager.inAppDetails. */
public final class InAppDetailsCallback implements ProductDetailsResponseListener {
    public final byte kind;

    public InAppDetailsCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        // A failed query or a null list returns before the clear, so the details already held
        // survive an error.
        if (billingResult.getResponseCode() != 0 || productDetails == null) {
            return;
        }
        // Clear and refill happen under the BillingManager class lock, so code holding the same
        // lock does not see the list between the two; mergeDetails runs after the lock is
        // released.
        synchronized (BillingManager.class) {
            BillingManager.inAppDetails.clear();
            BillingManager.inAppDetails.addAll(productDetails);
        }
        BillingManager.mergeDetails();
    }
}
