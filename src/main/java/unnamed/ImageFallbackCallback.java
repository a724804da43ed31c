package unnamed;

import android.app.Activity;
import android.widget.ImageView;

/**
 * The single dialog slide of a house ad: when it fails to load, the ad's banner image (if any)
 * takes its place.
 */
public final class ImageFallbackCallback implements ImageLoadCallback {
    public final Activity activity;
    public final String fallbackUrl;
    public final ImageView view;
    public final int radius;

    public ImageFallbackCallback(Activity activity, String fallbackUrl, ImageView view, int radius) {
        this.activity = activity;
        this.fallbackUrl = fallbackUrl;
        this.view = view;
        this.radius = radius;
    }

    @Override
    public final void onResult(boolean success) {
        if (!success && this.fallbackUrl != null) {
            HouseAdViews.loadRoundedImage(this.activity, this.fallbackUrl, this.view, this.radius);
        }
    }
}
