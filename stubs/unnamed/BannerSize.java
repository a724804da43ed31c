/* Stand-in for com.google.android.gms.ads.AdSize: the anchored adaptive banner size for a width. */
package unnamed;

import android.content.Context;

public class BannerSize {
    public final int widthDp;
    public final int heightDp;

    public BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** About a sixth of the width, between 50 and 90 dp, as anchored adaptive banners are. */
    public static BannerSize getAdaptiveSize(Context context, int widthDp) {
        int height = Math.max(50, Math.min(90, Math.round(widthDp * 0.15f)));
        return new BannerSize(widthDp, height);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(this.heightDp * context.getResources().getDisplayMetrics().density);
    }
}
