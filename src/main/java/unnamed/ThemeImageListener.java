package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.Target;
import com.talvelor.activites.ThemePreviewActivity;

/**
 * Kind 1: the previewed theme's background. It is shown (also behind the blur layer when the
 * theme asks for a blurred background); loaded or failed, Apply stops waiting for it.
 */
public final class ThemeImageListener implements Target<Bitmap> {
    public final ThemePreviewActivity activity;
    public final byte kind;

    public ThemeImageListener(ThemePreviewActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        ThemePreviewActivity activity = this.activity;
        if (activity.wallpaper != null) {
            activity.wallpaper.setImageBitmap(bitmap);
        }
        if (activity.wallpaperBlur != null) {
            boolean blur = activity.theme != null && activity.theme.backgroundBlur;
            activity.wallpaperBlur.setImageBitmap(bitmap);
            activity.wallpaperBlur.setVisibility(blur ? View.VISIBLE : View.GONE);
        }
        activity.backgroundLoaded = true;
        activity.updateButtonState();
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        this.activity.backgroundLoaded = true;
        this.activity.updateButtonState();
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
