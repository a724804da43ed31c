package unnamed;

import com.google.android.gms.ads.AdView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BannerLoadTask implements Runnable {
    public BannerLoadTask() {
    }

    public BannerLoadTask(AdView adView, BannerRequest bannerRequest, byte b) {
    }
}
