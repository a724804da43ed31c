/* Stand-in for Play Billing's BillingClient: connects at once and answers unpaid. No purchase is
 * ever made here; only a test's TestPurchases.setTestPurchases puts one in. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    /** Response codes the app compares against. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    /** Listeners are called on the main thread, as the billing library does. */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final PurchasesUpdatedListener listener;
    public boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(this.listener);
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    /** There is no store to reach, so setup always finishes OK on the next main-loop turn. */
    public void startConnection(final BillingClientStateListener stateListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BillingClient.this.ready = true;
                if (!TestPurchases.clients.contains(BillingClient.this)) {
                    TestPurchases.clients.add(BillingClient.this);
                }
                stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        this.ready = false;
        TestPurchases.clients.remove(this);
    }

    /** Reports the purchases a test has set for this product type; none otherwise. */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        final List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : TestPurchases.purchases) {
            if (purchase.productType.equals(params.productType)) {
                owned.add(purchase);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), owned);
            }
        });
    }

    /** Each product asked for is listed (id and type) with no offer or price, so a flow can start and ends unpaid. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), details);
            }
        });
    }

    /** The flow opens and the user leaves it: USER_CANCELED, no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            TestPurchases.launchedFlows.add(product.productDetails.getProductId());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (BillingClient.this.listener != null) {
                    BillingClient.this.listener.onPurchasesUpdated(
                            BillingResult.of(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                }
            }
        });
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /** Marks a test purchase with this token acknowledged; an unknown token is not owned. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : TestPurchases.purchases) {
            if (purchase.purchaseToken.equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        final BillingResult result = BillingResult.of(code, "");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(result);
            }
        });
    }
}
