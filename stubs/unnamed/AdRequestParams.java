/* Stand-in for com.google.android.gms.ads.AdRequest, as the app builds it. */
package unnamed;

import android.os.Bundle;

public class AdRequestParams {
    public final AdRequestBuilder builder;
    public final Bundle extras = new Bundle();
    public String query;
    public String pubId;
    public String mappver;

    public AdRequestParams(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
