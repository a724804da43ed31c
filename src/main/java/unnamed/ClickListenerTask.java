/*
 * Applies a remote wallpaper image on a worker thread. apply shows the progress bar, blocks on the
 * Glide future for a screen-sized bitmap, and writes it to the system wallpaper, the app's
 * lock-screen image or both. It then returns to the UI thread to hide the progress bar and toast
 * the outcome.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.RequestFutureTarget;
import com.talvelor.background.WallpaperDetailActivity;


/**
 * Applies the detail screen's wallpaper where the "Set wallpaper to" list says: 0 the home screen
 * (system wallpaper), 1 the app's lock screen, 2 both. The image is fetched off the main thread;
 * the fixed option crops it to the screen.
 */
public final class ClickListenerTask {
    public final WallpaperDetailActivity activity;

    public ClickListenerTask(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    public final void apply(final int which) {
        final WallpaperDetailActivity activity = this.activity;
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                RequestFutureTarget future = activity.loadBitmap(activity.imageUrl, activity.screenWidth, activity.screenHeight);
                try {
                    // get() blocks until the image loads, which is why this runs on its own thread
                    // and not on the main one.
                    Bitmap bitmap = (Bitmap) future.get();
                    if (bitmap != null) {
                        if (!activity.loadEnabled) {
                            bitmap = activity.centerCrop(bitmap);
                        }
                        if (which == 0 || which == 2) {
                            // A null crop hint uses the whole bitmap, and FLAG_SYSTEM leaves the
                            // system lock wallpaper untouched.
                            WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        }
                        if (which == 1 || which == 2) {
                            CommonUtils.saveBackgroundImage(activity, bitmap);
                        }
                        done = true;
                    }
                } catch (Exception e) {
                    done = false;
                }
                // The request is cleared on both paths, since the catch does not return.
                activity.clearRequest(future);
                final boolean success = done;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.progressBar != null) {
                            activity.progressBar.setVisibility(View.GONE);
                        }
                        Toast.makeText(activity, success ? "Wallpaper applied" : "Couldn't apply the wallpaper", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, "wallpaper-apply").start();
    }
}
