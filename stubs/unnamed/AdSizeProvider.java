/* Stand-in for com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize. */
package unnamed;

import android.content.Context;

/**
 * Unlike the SDK, which sizes by orientation and screen, height here follows the width alone.
 */
public final class AdSizeProvider {

    public static BannerSize forWidth(Context context, int widthDp) {
        return BannerSize.getAdaptiveSize(context, widthDp);
    }
}
