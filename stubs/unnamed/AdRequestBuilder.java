/* Stand-in for com.google.android.gms.ads.AdRequest.Builder. */
package unnamed;

/**
 * Holds only a kind; the SDK builder's setters and build() are absent.
 */
public class AdRequestBuilder {
    public final byte kind;

    public AdRequestBuilder(byte kind) {
        this.kind = kind;
    }
}
