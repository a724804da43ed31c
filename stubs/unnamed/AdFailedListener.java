package unnamed;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AdFailedListener extends AdListener {
    public AdFailedListener() {
    }

    public AdFailedListener(ShimmerFrameLayout shimmerFrameLayout, byte b) {
    }
}
