/*
 * Builds bitmaps on whatever thread runs the task and publishes each result through a main-thread
 * Handler, so the view, stage and engine fields it writes are only touched on the main thread.
 * Each task captures a stamp when it is built: the target's generation number for kinds 1 and 2,
 * or the exact bitmap array for kind 0. The posted block compares that stamp with the target's
 * current value and discards the result on a mismatch, so a slow decode never replaces a newer
 * wallpaper. The kind decides what each constructor field means, and run dispatches on it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.talvelor.depth.DepthWallpaperView;
import com.talvelor.motion.MotionStage;

/**
 * Off-thread bitmap work, picked by kind. 0: shrinks a depth wallpaper's layer bitmaps for the
 * scene drawn beneath glass. 1: decodes a parallax item for a MotionStage. 2: the same for the
 * live wallpaper engine. Results are handed over on the main thread, and dropped when the
 * target has moved on to another wallpaper meanwhile.
 */
public final class BitmapDecodeTask implements Runnable {
    /**
     * Shared by every task; posting to it is what moves each result onto the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Any value other than 0 or 1 takes the engine path in run.
     */
    public final byte kind;
    public final Object target;
    public final Object source;
    /**
     * For kind 0 the integer divisor applied to each layer side; for the other kinds the maximum
     * side passed to ParallaxRenderer.forItem.
     */
    public final int size;
    /**
     * For kind 0 this holds the layer count; for kinds 1 and 2 it is the target's version when the
     * task was created.
     */
    public final int generation;

    public BitmapDecodeTask(DepthWallpaperView view, int layerCount, Bitmap[] bitmaps, int scaleFactor) {
        this.kind = 0;
        this.target = view;
        this.source = bitmaps;
        this.size = scaleFactor;
        this.generation = layerCount;
    }

    public BitmapDecodeTask(Object target, MotionItem item, int maxSize, int generation, byte kind) {
        this.kind = kind;
        this.target = target;
        this.source = item;
        this.size = maxSize;
        this.generation = generation;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            shrinkLayers();
            return;
        }
        // Built off the main thread; the engine path below accepts a null renderer and stops
        // playback for it.
        final ParallaxRenderer renderer = ParallaxRenderer.forItem((MotionItem) this.source, this.size);
        if (this.kind == 1) {
            final MotionStage stage = (MotionStage) this.target;
            mainHandler.post(() -> {
                // A mismatch means the stage was given another item while this one was decoding.
                if (stage.itemVersion != this.generation) {
                    return;
                }
                stage.controller = renderer;
                if (stage.parallaxView != null) {
                    stage.parallaxView.invalidate();
                }
                stage.updatePlayback();
            });
            return;
        }
        final MotionWallpaperEngine engine = (MotionWallpaperEngine) this.target;
        mainHandler.post(() -> {
            if (engine.generation != this.generation) {
                return;
            }
            engine.parallaxRenderer = renderer;
            // Playback runs only while the engine is visible and has a renderer; otherwise the
            // controller is stopped, even if it was running for the previous item.
            if (engine.visible && renderer != null) {
                engine.parallaxController.start();
            } else {
                engine.parallaxController.stop();
            }
            engine.drawParallax();
        });
    }

    /** Image layers only (slots below the layer count); the rest stay null. */
    public final void shrinkLayers() {
        final DepthWallpaperView view = (DepthWallpaperView) this.target;
        final Bitmap[] bitmaps = (Bitmap[]) this.source;
        // Keeps a layer count larger than the array from indexing past its end.
        int layerCount = Math.min(this.generation, bitmaps.length);
        final Bitmap[] small = new Bitmap[layerCount];
        for (int i = 0; i < layerCount; i++) {
            Bitmap bitmap = bitmaps[i];
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            // Integer division clamped to one pixel: a 1080x2400 layer with size 4 becomes
            // 270x600, and a 3-pixel side with size 4 stays 1.
            int width = Math.max(1, bitmap.getWidth() / this.size);
            int height = Math.max(1, bitmap.getHeight() / this.size);
            try {
                small[i] = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (RuntimeException | OutOfMemoryError e) {
                small[i] = null;
            }
        }
        mainHandler.post(() -> {
            // Identity check: if the view received a new bitmap array while scaling ran, these
            // small copies belong to the old one and are dropped.
            if (view.bitmaps != bitmaps) {
                return;
            }
            // Records which array the glass copies were made from.
            view.lastBitmaps = bitmaps;
            view.glassBitmaps = small;
            view.invalidate();
        });
    }
}
