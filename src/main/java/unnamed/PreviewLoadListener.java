/*
 * Hides the wallpaper detail screen's progress bar when a Glide request ends, whether it succeeded
 * or failed, so the spinner stops once loading is over.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talvelor.background.WallpaperDetailActivity;

/** Kind 1: the wallpaper screen's spinner goes once the preview is in or failed. */
public final class PreviewLoadListener implements RequestListener<Object> {
    public final WallpaperDetailActivity activity;
    public final byte kind;

    public PreviewLoadListener(WallpaperDetailActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(Exception e, Object model, Target<Object> target, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its default handling, so the target still shows
        // the error placeholder.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Returning false hands the resource on to the target as usual; true would stop Glide from
        // setting it.
        return false;
    }
}
