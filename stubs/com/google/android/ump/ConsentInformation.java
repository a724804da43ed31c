/* Stand-in for the User Messaging Platform's ConsentInformation. The status is UNKNOWN until the
 * first requestConsentInfoUpdate, which always succeeds with NOT_REQUIRED; from then on ads may be
 * requested. */
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {}
    }

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED, REQUIRED, UNKNOWN
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public volatile int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {}

    /**
     * Ignores the activity, parameters and failure listener: on a later main-looper pass it sets
     * NOT_REQUIRED and calls success, whereas the real SDK asks a server and may report REQUIRED
     * or call failure.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            final OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        UserMessagingPlatform.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ConsentInformation.this.consentStatus = ConsentStatus.NOT_REQUIRED;
                success.onConsentInfoUpdateSuccess();
            }
        });
    }

    public int getConsentStatus() {
        return this.consentStatus;
    }

    public boolean canRequestAds() {
        int status = this.consentStatus;
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return this.consentStatus == ConsentStatus.UNKNOWN
                ? PrivacyOptionsRequirementStatus.UNKNOWN : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public void reset() {
        this.consentStatus = ConsentStatus.UNKNOWN;
    }
}
