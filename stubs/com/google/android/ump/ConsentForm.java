/* Stand-in for the User Messaging Platform's ConsentForm: only its dismissed listener is used,
 * since no form is ever needed here. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** error is null when the form closed (or was not needed) without a fault. */
        void onConsentFormDismissed(FormError error);
    }
}
