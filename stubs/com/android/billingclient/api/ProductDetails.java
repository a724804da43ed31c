/* Stand-in for Play Billing's ProductDetails: the stand-in client lists each product asked for with its
 * id and type and no offers, as no price is known. */
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    public String productId;
    public String productType;
    /**
     * Nothing here ever sets this or subscriptionOfferDetails, so both stay null for every
     * product; the real library fills them from the store's listing and gives a priced product of
     * the matching type non-null offer details.
     */
    public OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    public List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductType() {
        return this.productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return this.oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return this.subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String formattedPrice;
        public long priceAmountMicros;
        public String priceCurrencyCode;

        private OneTimePurchaseOfferDetails() {}

        public String getFormattedPrice() {
            return this.formattedPrice;
        }

        public long getPriceAmountMicros() {
            return this.priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return this.priceCurrencyCode;
        }
    }

    public static final class SubscriptionOfferDetails {
        public String offerId;
        public String offerToken;
        public PricingPhases pricingPhases;

        private SubscriptionOfferDetails() {}

        public String getOfferId() {
            return this.offerId;
        }

        public String getOfferToken() {
            return this.offerToken;
        }

        public PricingPhases getPricingPhases() {
            return this.pricingPhases;
        }
    }

    public static final class PricingPhases {
        public List<PricingPhase> pricingPhaseList;

        private PricingPhases() {}

        public List<PricingPhase> getPricingPhaseList() {
            return this.pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        public String formattedPrice;

        private PricingPhase() {}

        public String getFormattedPrice() {
            return this.formattedPrice;
        }
    }
}
