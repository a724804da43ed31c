/* Stand-in for Play Billing's Purchase. Only a test makes one (see TestPurchases). */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {}
    }

    /** "inapp" or "subs": queryPurchasesAsync reports a purchase for its own type only. */
    public final String productType;
    public final String productId;
    public final String purchaseToken;
    public final int purchaseState;
    public boolean acknowledged;

    /** A purchase in the given state, not yet acknowledged. */
    public Purchase(String productType, String productId, String purchaseToken, int purchaseState) {
        this.productType = productType;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return this.purchaseState;
    }

    public boolean isAcknowledged() {
        return this.acknowledged;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(this.productId);
    }
}
