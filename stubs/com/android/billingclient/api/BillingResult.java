/* Stand-in for Play Billing's BillingResult: a response code and a debug message. */
package com.android.billingclient.api;

public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    static BillingResult of(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Play Billing's Builder sets values through setResponseCode and setDebugMessage; this stub's
     * Builder uses public fields.
     */
    public static final class Builder {
        public int responseCode;
        public String debugMessage = "";

        public BillingResult build() {
            return new BillingResult(this.responseCode, this.debugMessage);
        }
    }
}
