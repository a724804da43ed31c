/*
 * run() decodes on the thread that calls it and posts the result to the main looper. There it
 * applies only if the view's generation still equals the one captured at construction. The first
 * constructor loads a whole wallpaper with its key; the second loads one Version's file and leaves
 * key null. decode reads each file with power-of-two downsampling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvelor.depth.DepthRenderer;
import com.talvelor.depth.DepthWallpaper;
import com.talvelor.depth.DepthWallpaperView;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a saved depth wallpaper's files for its view, off the main thread: the whole bitmap
 * array (five slots per layer, as DepthRenderer reads them) and the sprites, or one version of a
 * photo for the day cycle. A view that has moved on to another wallpaper meanwhile gets nothing.
 */
public final class WallpaperLoadTask implements Runnable {
    /**
     * Created on class load and bound to the main looper, so the posted lambdas touch the view on
     * the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final DepthWallpaperView view;
    public final DepthWallpaper wallpaper;
    public final DepthWallpaper.Version version;
    public final int maxSize;
    public final int generation;
    public final String key;

    public WallpaperLoadTask(DepthWallpaperView view, DepthWallpaper wallpaper, int maxSize, int generation, String key) {
        this.view = view;
        this.wallpaper = wallpaper;
        this.version = null;
        this.maxSize = maxSize;
        this.generation = generation;
        this.key = key;
    }

    public WallpaperLoadTask(DepthWallpaperView view, DepthWallpaper.Version version, int maxSize, int generation, DepthWallpaper wallpaper) {
        this.view = view;
        this.wallpaper = wallpaper;
        this.version = version;
        this.maxSize = maxSize;
        this.generation = generation;
        this.key = null;
    }

    public static Bitmap decode(String path, int maxSize) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // The first pass reads only the size; a missing or unreadable file leaves the bounds
        // non-positive and yields null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample until the longer side fits. A 4000 px side at maxSize 1080 tries
        // 4000, then 2000, then 1000, ending at sample 4. A maxSize of 0 or less decodes at full
        // size.
        while (maxSize > 0 && Math.max(bounds.outWidth, bounds.outHeight) / sample > maxSize) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    @Override
    public void run() {
        if (this.version != null) {
            final Bitmap bitmap = decode(this.version.file, this.maxSize);
            mainHandler.post(() -> {
                // The version leaves the pending set even when the generation has changed, so it
                // can be requested again. Only a matching generation gets the bitmap and a fresh
                // shownAt.
                this.view.pendingVersions.remove(this.version);
                if (this.view.generation == this.generation) {
                    this.version.bmp = bitmap;
                    this.version.shownAt = android.os.SystemClock.uptimeMillis();
                    this.view.invalidate();
                }
            });
            return;
        }
        DepthWallpaper wallpaper = this.wallpaper;
        int layers = wallpaper.layers != null ? wallpaper.layers.size() : 0;
        // There are five slots per layer. Slot i holds the image or coat, and slot layers + i
        // holds the mask, emit mask or haze. Motion masks and textures go wherever
        // DepthRenderer.textureIndex places them.
        final Bitmap[] bitmaps = new Bitmap[layers * 5];
        for (int i = 0; i < layers; i++) {
            DepthWallpaper.Layer layer = wallpaper.layers.get(i);
            if (layer.isImage()) {
                bitmaps[i] = decode(layer.file, this.maxSize);
                bitmaps[layers + i] = decode(layer.mask_file, this.maxSize);
            } else if (layer.isParticles()) {
                bitmaps[layers + i] = decode(layer.emit_mask_file, this.maxSize);
                if (layer.sprite_files != null && !layer.sprite_files.isEmpty()) {
                    List<Bitmap> sprites = new ArrayList<>();
                    for (String file : layer.sprite_files) {
                        // Sprites use a fixed 1024 cap instead of maxSize; failed ones are
                        // dropped, and if every one fails, sprites stays null.
                        Bitmap sprite = decode(file, 1024);
                        if (sprite != null) {
                            sprites.add(sprite);
                        }
                    }
                    layer.sprites = sprites.isEmpty() ? null : sprites.toArray(new Bitmap[0]);
                }
            } else if (layer.isGlass() && layer.glass.hasCoat()) {
                bitmaps[i] = decode(layer.coat_file, this.maxSize);
                bitmaps[layers + i] = decode(layer.haze_file, this.maxSize);
            }
            if (layer.hasMotion()) {
                bitmaps[DepthRenderer.textureIndex(layers, i, 0)] = decode(layer.motion.mask_file, this.maxSize);
                // At most two motion textures are read, at texture indices 1 and 2, after the mask
                // at 0; null entries leave their slot empty.
                for (int t = 0; t < Math.min(2, layer.motion.textures.size()); t++) {
                    DepthWallpaper.Texture texture = layer.motion.textures.get(t);
                    if (texture != null) {
                        bitmaps[DepthRenderer.textureIndex(layers, i, t + 1)] = decode(texture.file, this.maxSize);
                    }
                }
            }
        }
        if (wallpaper.clock != null) {
            FontLoader.get(this.view.getContext(), wallpaper.clock.font_id, wallpaper.clock.font_url);
        }
        mainHandler.post(() -> {
            DepthWallpaperView view = this.view;
            // A view that has moved on keeps its current wallpaper, and the decoded bitmaps are
            // not attached.
            if (view.generation != this.generation) {
                return;
            }
            view.wallpaper = this.wallpaper;
            view.bitmaps = bitmaps;
            view.wallpaperKey = this.key;
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        });
    }
}
