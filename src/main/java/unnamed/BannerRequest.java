package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * The banner ad request a preview screen hands to its AdView.
 */
public final class BannerRequest extends AdRequest {
    public final BannerRequestBuilder builder;

    public BannerRequest(BannerRequestBuilder builder) {
        this.builder = builder;
    }
}
