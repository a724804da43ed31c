package unnamed;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talvelor.activites.ThemePreviewActivity;

/**
 * The theme preview's images Apply waits for: kind 0 the widget, 1 the left shortcut, 2 the right
 * one. Loaded or failed (a fallback icon shows), it is no longer waited for.
 */
public final class IconLoadListener implements RequestListener<Object> {
    public final ThemePreviewActivity activity;
    public final byte kind;

    public IconLoadListener(ThemePreviewActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void done() {
        if (this.kind == 0) {
            this.activity.widgetLoaded = true;
        } else if (this.kind == 1) {
            this.activity.leftIconLoaded = true;
        } else {
            this.activity.rightIconLoaded = true;
        }
        this.activity.updateButtonState();
    }

    @Override
    public final boolean onLoadFailed(Exception e, Object model, Target<Object> target, boolean isFirstResource) {
        this.done();
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, boolean isFirstResource) {
        this.done();
        return false;
    }
}
