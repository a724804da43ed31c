package unnamed;

import android.content.Context;

/** One change of the automatic wallpaper: the album's image list is fetched, and its next image becomes the lock background. */
public final class AutoWallpaperTask {
    public final Context context;

    public AutoWallpaperTask(Context context) {
        this.context = context;
    }

    public void run() {
        AppUtils.loadAlbumImageUrl(this.context, false);
    }
}
