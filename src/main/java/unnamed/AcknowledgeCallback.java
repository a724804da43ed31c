/*
 * Receives the billing library's answer to a purchase acknowledgement and writes only its response
 * code to the debug log; nothing is retried or passed back to the manager.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/** Kind 2: BillingManager's purchase acknowledgement; only its outcome is logged. */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final byte kind;
    public final BillingManager manager;

    public AcknowledgeCallback(BillingManager manager, byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Code 0 is the library's OK; any other code is only logged.
        Log.d("InAppPurchase", "Acknowledge response: " + billingResult.getResponseCode());
    }
}
