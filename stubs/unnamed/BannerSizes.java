package unnamed;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's adaptive banner size helper: the anchored adaptive size for a
 * width in dp, about a sixth of the width and between 50 and 90 dp high.
 */
public class BannerSizes {
    public static n5 adaptiveSize(Context context, int widthDp) {
        int height = Math.max(50, Math.min(90, Math.round(widthDp * 0.15f)));
        return new n5(widthDp, height);
    }
}
