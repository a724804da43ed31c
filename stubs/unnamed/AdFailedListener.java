package unnamed;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AdFailedListener {
    public AdFailedListener() {
    }

    public AdFailedListener(ShimmerFrameLayout shimmerFrameLayout, byte b) {
    }
}
