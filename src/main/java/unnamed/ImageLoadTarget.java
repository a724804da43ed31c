/*
 * A Glide target for the picked picture: only a successful load stores its Uri path as the profile
 * picture, while a failed or cleared load does nothing, so the earlier profile picture stays.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.target.Target;
import com.talvelor.activites.CustomizeLockActivity;

/** Kind 0: once the customize screen's picked picture loads, its path becomes the profile picture. */
public final class ImageLoadTarget implements Target<Bitmap> {
    public final CustomizeLockActivity activity;
    public final Uri uri;
    public final byte kind;

    public ImageLoadTarget(CustomizeLockActivity activity, Uri uri, byte kind) {
        this.activity = activity;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        // Only the Uri's path part is stored; the loaded bitmap itself is dropped.
        ActivityUtils.setProfileImagePath(this.activity, this.uri.getPath());
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
