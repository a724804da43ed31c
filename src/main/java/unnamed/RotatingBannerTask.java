package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

/**
 * The house banner's rotation: every interval the banner is refilled with the ad HouseAds picks
 * next, for as long as the activity lives. The banner's attach listener starts and stops it.
 */
public final class RotatingBannerTask implements Runnable {
    public final Activity activity;
    public final FrameLayout banner;
    public final int height;
    public final Handler handler;
    /** Holds this task, so it can post itself again. */
    public final Runnable[] self;
    public final long intervalMs;

    public RotatingBannerTask(Activity activity, FrameLayout banner, int height, Handler handler, Runnable[] self, long intervalMs) {
        this.activity = activity;
        this.banner = banner;
        this.height = height;
        this.handler = handler;
        this.self = self;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        HouseAd ad = HouseAds.getAd(activity, "banner");
        if (ad != null) {
            HouseAdViews.fillBannerContent(activity, this.banner, ad, this.height);
        }
        this.handler.postDelayed(this.self[0], this.intervalMs);
    }
}
