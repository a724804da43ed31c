/* Stand-in for a library internal that BillingActivityHolder, DialogPurchaseCallback, HolderWrapper, MultiRoleHandler and others name; only the members they use. */
package unnamed;

public interface PurchaseStateListener {
    void onPurchaseStateChanged(boolean z);
}
