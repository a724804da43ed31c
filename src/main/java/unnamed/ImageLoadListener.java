package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Tells a house ad dialog whether its big image loaded. The image still goes to the view as
 * usual (false = not handled here).
 */
public final class ImageLoadListener implements RequestListener<Object> {
    public final ImageView view;
    public final ImageLoadCallback callback;

    public ImageLoadListener(ImageView view, ImageLoadCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(Exception e, Object model, Target<Object> target, boolean isFirstResource) {
        this.callback.onResult(false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, boolean isFirstResource) {
        this.callback.onResult(true);
        return false;
    }
}
