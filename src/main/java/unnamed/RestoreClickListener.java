/*
 * A click listener that acts only in mode 2. It looks up a shared BillingManager through a static
 * reference. If the manager's billing client is ready, it asks Google Play Billing for in-app
 * purchases asynchronously and hands the results to a PurchaseQueryListener. Otherwise it shows a
 * restore-failed toast and tells the manager the restore has finished.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.silky.studio.os13.lock.R;

import java.lang.ref.Reference;

public final class RestoreClickListener implements View.OnClickListener {
    public final byte mode;

    public RestoreClickListener(byte b) {
        this.mode = b;
    }

    private final void onClickAlpha(View view) {
    }

    private final void onClickBeta(View view) {
    }

    private final void onClickDelta(View view) {
    }

    private final void onClickEpsilon(View view) {
    }

    private final void onClickEta(View view) {
    }

    private final void onClickGamma(View view) {
    }

    private final void onClickZeta(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 and 1, and every value other than 2, do nothing.
        switch (this.mode) {
            case 0:
            case 1:
                break;
            case 2: {
                // The static reference may be null or already cleared, and both cases end with no
                // action.
                Reference reference = BillingManager.instanceRef;
                BillingManager billingManager = null;
                BillingManager candidate;
                if (reference != null) {
                    candidate = (BillingManager) reference.get();
                } else {
                    candidate = null;
                }
                // Only use the manager while its activity is still alive
                if (candidate != null) {
                    Activity activity = candidate.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        billingManager = candidate;
                    }
                }
                if (billingManager == null) {
                    break;
                }
                BillingClient billingClient = billingManager.billingClient;
                // A missing or not-ready client cannot be queried, so the failure path runs right
                // away.
                if (billingClient != null && billingClient.isReady()) {
                    // Only product type "inapp" is queried, so subscriptions are not returned.
                    billingManager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new unnamed.PurchaseQueryListener(billingManager));
                    break;
                }
                Toast.makeText(billingManager.activity, R.string.gp_restore_failed, Toast.LENGTH_LONG).show();
                // Called so the manager's restore flow ends even though no query was sent.
                billingManager.onRestoreFinished();
                break;
            }
            default:
                return;
        }
    }
}
