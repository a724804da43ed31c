/* Stand-in for a class of the Play Billing library that BillingManager.purchase looks up with
 * Class.forName to tell that the library is on board. It has no members. */
package com.android.billingclient.api;

final class zzce {
    private zzce() {}
}
