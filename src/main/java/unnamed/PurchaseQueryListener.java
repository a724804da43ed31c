/*
 * Takes the result of a purchase query. On success, each returned purchase goes to handlePurchase
 * on the calling thread. A toast and onRestoreFinished then run on the activity's UI thread.
 */
package unnamed;

import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.silky.studio.os13.lock.R;

import java.util.List;

/**
 * The premium dialog's "restore purchases": each owned one-time purchase is handed to
 * BillingManager.handlePurchase (which sets the ad-free flag), and the user is told the outcome.
 */
public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final BillingManager manager;

    public PurchaseQueryListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, final List<Purchase> purchases) {
        final BillingManager manager = this.manager;
        // Response code 0 is the billing library's OK; a null list is treated as a failure too.
        final boolean ok = billingResult.getResponseCode() == 0 && purchases != null;
        if (ok) {
            for (Purchase purchase : purchases) {
                manager.handlePurchase(purchase);
            }
        }
        // The billing callback is not assumed to be on the main thread, so the toasts and the
        // finish callback are posted to the UI thread.
        manager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!ok) {
                    Toast.makeText(manager.activity, R.string.gp_restore_failed, Toast.LENGTH_LONG).show();
                } else {
                    // A successful but empty list is reported as nothing to restore, not as a
                    // failure.
                    Toast.makeText(manager.activity, purchases.isEmpty() ? "No purchases to restore" : "Purchases restored", Toast.LENGTH_LONG).show();
                }
                manager.onRestoreFinished();
            }
        });
    }
}
