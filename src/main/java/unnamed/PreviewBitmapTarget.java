/*
 * A Glide target bound to one ThemePreviewView; the card tags the view with its current target so
 * that loads can be matched to it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.talvelor.widgets.ThemePreviewView;

/** Loads a store theme's wallpaper (at most width x height) behind its card's preview. */
public final class PreviewBitmapTarget extends CustomTarget<Bitmap> {
    public final ThemePreviewView preview;

    public PreviewBitmapTarget(int width, int height, ThemePreviewView preview) {
        super(width, height);
        this.preview = preview;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        // The preview's tag under v_theme_preview must still be this target; a recycled card that
        // started a newer load holds another target, so a late bitmap from this one is dropped.
        if (this.preview.getTag(com.silky.studio.os13.lock.R.id.v_theme_preview) == this) {
            this.preview.setWallpaper(bitmap);
        }
    }

    /**
     * Once Glide clears the load, the bitmap may be reused, so the preview must drop its
     * reference.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
        this.preview.setWallpaper(null);
    }
}
