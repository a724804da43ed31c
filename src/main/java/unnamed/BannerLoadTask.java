package unnamed;

import com.google.android.gms.ads.AdView;

/**
 * Loads a banner into its AdView once the ads SDK is ready; the kind records which screen asks.
 */
public final class BannerLoadTask implements Runnable {
    public final AdView adView;
    public final BannerRequest request;
    public final byte kind;

    public BannerLoadTask(AdView adView, BannerRequest request, byte kind) {
        this.adView = adView;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.adView.loadAd(this.request);
    }
}
