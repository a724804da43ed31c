/* Stand-in for Play Billing's PendingPurchasesParams: the stand-in keeps no pending purchases. */
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public boolean oneTimeProducts;

        public Builder enableOneTimeProducts() {
            this.oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(this.oneTimeProducts);
        }
    }
}
