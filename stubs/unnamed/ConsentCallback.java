/* Stand-in for a library internal that BillingActivityHolder, HolderWrapper, TaggedWrapper name; only the members they use. */
package unnamed;

public interface ConsentCallback {
    void onConsentReady();
}
