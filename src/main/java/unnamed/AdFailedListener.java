package unnamed;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ends a banner's shimmer placeholder when the ad loads or fails; on a failure the placeholder is
 * hidden so no empty box stays on screen. The kind records which screen owns the banner.
 */
public final class AdFailedListener extends AdListener {
    public final ShimmerFrameLayout shimmer;
    public final byte kind;

    public AdFailedListener(ShimmerFrameLayout shimmer, byte kind) {
        this.shimmer = shimmer;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        if (this.shimmer != null) {
            this.shimmer.stopShimmer();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (this.shimmer != null) {
            this.shimmer.stopShimmer();
            this.shimmer.setVisibility(View.GONE);
        }
    }
}
