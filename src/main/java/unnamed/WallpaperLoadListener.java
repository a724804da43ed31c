/*
 * Serves as a Glide target or request listener, branching on what target holds. A
 * ChangeWallpaperActivity gets the loaded bitmap saved as its background, or a toast on failure. A
 * WallpaperViewHolder gets its progress bar hidden once a load finishes, whether it succeeded or
 * failed. For any other target type the callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.silky.studio.os13.lock.R;
import com.talvelor.activites.ChangeWallpaperActivity;

/**
 * Kind 0 in two places: the wallpaper settings screen's picked image (a target: the image becomes
 * the lock screen background), and a wallpaper grid cell (a listener: its spinner goes when the
 * thumbnail is in or failed).
 */
public final class WallpaperLoadListener implements Target<Bitmap>, RequestListener<Object> {
    public final Object target;
    public final byte kind;

    public WallpaperLoadListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        // The instanceof check makes a listener built for a grid cell ignore bitmap callbacks.
        if (this.target instanceof ChangeWallpaperActivity) {
            ChangeWallpaperActivity activity = (ChangeWallpaperActivity) this.target;
            CommonUtils.saveBackgroundImage(activity, bitmap);
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        if (this.target instanceof ChangeWallpaperActivity) {
            Toast.makeText((ChangeWallpaperActivity) this.target, R.string.msg_something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    public final void hideSpinner() {
        // A holder whose progressBar is null is skipped.
        if (this.target instanceof WallpaperViewHolder && ((WallpaperViewHolder) this.target).progressBar != null) {
            ((WallpaperViewHolder) this.target).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onLoadFailed(Exception e, Object model, Target<Object> target, boolean isFirstResource) {
        this.hideSpinner();
        // Returning false leaves Glide to handle the failure as usual, such as showing its error
        // drawable on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target<Object> target, boolean isFirstResource) {
        this.hideSpinner();
        return false;
    }
}
