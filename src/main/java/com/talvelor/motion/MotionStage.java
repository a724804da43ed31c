/*
 * A FrameLayout that shows one motion item at a time. setItem swaps its child: for a video, a
 * TextureView whose surface listener captures the current itemVersion; for an image, a
 * ParallaxView plus a bitmap decode on the shared single-thread executor. updatePlayback starts or
 * stops the sensor and MediaPlayer from three inputs: the active flag, aggregated visibility and
 * window attachment. Async work is tagged with itemVersion at start, so each task carries the
 * version of the item it was started for. refresh, from MotionLayer, just redraws the parallax
 * view.
 */
package com.talvelor.motion;

import android.content.Context;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BitmapDecodeTask;
import unnamed.MotionItem;
import unnamed.MotionLayer;
import unnamed.ParallaxSensor;
import unnamed.ParallaxView;
import unnamed.ParallaxRenderer;
import unnamed.VideoSurfaceListener;

// The render stage for a motion wallpaper: parallax for image items, a center-cropped
// TextureView for video items. Driven by setItem(), an active flag, and refresh().
public class MotionStage extends FrameLayout implements MotionLayer {

    /**
     * Static and single-threaded, so bitmap decodes from every stage run one at a time in
     * submission order.
     */
    public static final ExecutorService SRC_EXEC = Executors.newSingleThreadExecutor();

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created with this stage passed in; it is started only while a controller exists and playback
     * is allowed.
     */
    public final ParallaxSensor sensor;

    public MotionItem item;
    /**
     * Cleared on every item change; updatePlayback starts the sensor only while this is non-null.
     */
    public ParallaxRenderer controller;
    public ParallaxView parallaxView;
    public TextureView videoView;
    /**
     * mediaPlayer, surface and prepared are reset together by releasePlayer; prepared gates every
     * start, pause and transform call.
     */
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public boolean active;
    /**
     * Starts true so an active, attached stage can play before the first visibility callback
     * arrives.
     */
    public boolean visibleToUser = true;
    public boolean prepared;
    // Bumped by every item change; handed to the async loaders started for that item.
    public int itemVersion;

    public MotionStage(Context context) {
        this(context, null);
    }

    public MotionStage(Context context, AttributeSet attrs) {
        super(context, attrs);
        sensor = new ParallaxSensor(context, this);
    }

    /**
     * Repeating the current value is a no-op, so playback is reconciled only on a real change.
     */
    public void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        updatePlayback();
    }

    // Sets (or clears) the content. Tears down everything of the previous item first,
    // including the MediaPlayer. Re-setting the current item only reconciles playback.
    public final void setItem(MotionItem next) {
        // An invalid item is handled exactly like clearing the stage.
        if (next != null && !next.isValid()) {
            next = null;
        }
        // Two non-null items match only when both ids and types are non-null and equal; otherwise
        // they match only when both are null. For example, a new object with the same id and type
        // as the current video keeps the existing player. An item with a null id always counts as
        // a change.
        if (item != null && next != null ? item.id != null && item.id.equals(next.id)
                && item.type != null && item.type.equals(next.type) : item == next) {
            updatePlayback();
            return;
        }
        item = next;
        // Bumped before teardown so the version handed to the new loaders below differs from every
        // earlier one.
        itemVersion++;
        sensor.stop();
        releasePlayer();
        controller = null;
        parallaxView = null;
        videoView = null;
        removeAllViews();

        if (item == null) {
            return;
        }
        if (item.isVideo()) {
            TextureView tv = new TextureView(getContext());
            videoView = tv;
            tv.setSurfaceTextureListener(new VideoSurfaceListener(this, itemVersion));
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            parallaxView = new ParallaxView(this, getContext());
            addView(parallaxView,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Uses the longer display side, so a 1080x2400 screen gives 2400 in either
            // orientation.
            int size = Math.max(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
            SRC_EXEC.execute(new BitmapDecodeTask(this, item, size, itemVersion, (byte) 1));
        }
    }

    @Override
    public final void refresh() {
        if (parallaxView != null) {
            parallaxView.invalidate();
        }
    }

    // Center-crops the video into the view.
    public final void applyVideoTransform() {
        MediaPlayer player = mediaPlayer;
        TextureView view = videoView;
        // Skipped until the player is prepared and the view has been laid out, since a zero width
        // means there is no size to fit yet.
        if (player == null || view == null || !prepared || view.getWidth() == 0) {
            return;
        }
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();
        float videoRatio = (float) videoWidth / videoHeight;
        float viewRatio = viewWidth / viewHeight;
        Matrix matrix = new Matrix();
        // A TextureView stretches the video to the view, so one axis is scaled back up about the
        // center. Example: a 1920x1080 video (ratio 1.78) in a 1080x2400 view (ratio 0.45) gets an
        // x-scale of about 3.95, filling the height and cropping the sides. A video taller than
        // the view takes the else branch and is scaled in y.
        if (videoRatio > viewRatio) {
            matrix.setScale(videoRatio / viewRatio, 1.0F, viewWidth / 2.0F, viewHeight / 2.0F);
        } else {
            matrix.setScale(1.0F, viewRatio / videoRatio, viewWidth / 2.0F, viewHeight / 2.0F);
        }
        view.setTransform(matrix);
    }

    /**
     * The fields are cleared before release, so the stage shows no player even if release throws;
     * calling it again with nothing held does nothing.
     */
    public final void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        Surface oldSurface = surface;
        mediaPlayer = null;
        surface = null;
        prepared = false;
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }

    // Runs the sensor and the player only while active, visible and attached.
    public final void updatePlayback() {
        // Playback needs all three conditions at once; any one false stops the sensor and pauses
        // the player.
        boolean playing = active && visibleToUser && isAttachedToWindow();
        if (playing && controller != null) {
            sensor.start();
        } else {
            sensor.stop();
        }
        MediaPlayer player = mediaPlayer;
        // The sensor is handled above this point, so a stage with no prepared player still gets
        // its sensor updated.
        if (player == null || !prepared) {
            return;
        }
        try {
            if (playing && !player.isPlaying()) {
                player.start();
            } else if (!playing && player.isPlaying()) {
                player.pause();
            }
        } catch (Exception e) {
            Log.w("MotionStage", "player", e);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePlayback();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Pauses directly rather than through updatePlayback; onAttachedToWindow calls
        // updatePlayback again to resume.
        super.onDetachedFromWindow();
        sensor.stop();
        MediaPlayer player = mediaPlayer;
        if (player != null && prepared) {
            try {
                player.pause();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        visibleToUser = isVisible;
        updatePlayback();
    }
}
