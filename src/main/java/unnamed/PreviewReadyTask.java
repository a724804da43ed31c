/*
 * Runs on the depth preview screen once its layer bitmaps are fetched. It hides the spinner,
 * enables Apply, warns when some layers failed, hands the wallpaper and bitmaps to the preview
 * view, and fades out the placeholder.
 */
package unnamed;

import android.view.View;

import com.talvelor.depth.DepthPreviewActivity;
import com.talvelor.depth.DepthWallpaper;
import com.talvelor.depth.DepthWallpaperView;

/** The depth preview's bitmaps are loaded: show them and allow Apply. */
public final class PreviewReadyTask implements Runnable {
    public final byte kind;
    public final DepthPreviewActivity activity;
    public final DepthWallpaper wallpaper;
    public final android.graphics.Bitmap[] bitmaps;
    public final boolean loaded;

    public PreviewReadyTask(byte kind, DepthPreviewActivity activity, DepthWallpaper wallpaper, android.graphics.Bitmap[] bitmaps, boolean loaded) {
        this.kind = kind;
        this.activity = activity;
        this.wallpaper = wallpaper;
        this.bitmaps = bitmaps;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        DepthPreviewActivity activity = this.activity;
        // A screen that is already finishing or destroyed is left alone, so no views are touched
        // after the user has left.
        if (activity.destroyed || activity.isFinishing()) {
            return;
        }
        activity.progressView.setVisibility(View.GONE);
        activity.applyButton.setEnabled(true);
        if (!this.loaded) {
            android.widget.Toast.makeText(activity, "Some parts could not be loaded", android.widget.Toast.LENGTH_SHORT).show();
        }
        // The preview draws from the URLs' bitmaps as loaded; nothing is stored yet.
        DepthWallpaperView view = activity.previewView;
        // The generation counter is advanced each time new content is set, before the wallpaper,
        // bitmaps and key are replaced.
        view.generation++;
        view.wallpaper = this.wallpaper;
        view.bitmaps = this.bitmaps;
        view.wallpaperKey = null;
        view.setVisibility(View.VISIBLE);
        view.invalidate();
        View placeholder = activity.findViewById(com.silky.studio.os13.lock.R.id.iv_depth_placeholder);
        // The placeholder may be absent from the layout, and then the fade is skipped. Otherwise
        // it fades to fully transparent over 250 ms.
        if (placeholder != null) {
            placeholder.animate().alpha(0f).setDuration(250L).start();
        }
    }
}
