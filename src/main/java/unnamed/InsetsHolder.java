package unnamed;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.talvelor.activites.HomeActivity;

/**
 * Several small roles under one name. Made from a view it is the keyboard-and-bars companion the
 * system-bar controllers take (WindowInsetsControllerCompat's view). Kind 12 is Home's billing
 * connection listener: once connected, purchases are checked. The others hold a target for their
 * owners.
 */
public final class InsetsHolder implements BillingClientStateListener {
    public final View view;
    public Object target;
    public final byte kind;
    public final boolean flag;
    public int attachCount;
    public Object attachListener;

    public InsetsHolder(View view) {
        this.view = view;
        this.target = view;
        this.kind = -1;
        this.flag = false;
    }

    public InsetsHolder(Object target) {
        this.view = null;
        this.target = target;
        this.kind = -1;
        this.flag = false;
    }

    public InsetsHolder(Object target, byte kind) {
        this.view = null;
        this.target = target;
        this.kind = kind;
        this.flag = false;
    }

    public InsetsHolder(byte kind, boolean flag) {
        this.view = null;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        if (this.kind != 12 || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        HomeActivity activity = (HomeActivity) this.target;
        if (activity.billingClient != null) {
            activity.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new TaggedWrapper(activity, (byte) 15));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
