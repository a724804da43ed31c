/* Stands in for the Mobile Ads SDK's AdRequest as the merged ActionRunnable builds it from its
   builder (the request parameters it carries). */
package unnamed;

/** An ad request built from its builder. */
public final class AdRequestData extends com.google.android.gms.ads.AdRequest {
    public final Object builder;

    public AdRequestData(Object builder) {
        this.builder = builder;
    }
}
