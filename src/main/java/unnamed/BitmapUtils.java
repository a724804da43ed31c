package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.File;

/** Bitmaps decoded no larger than needed (the screen's longer side), and the calendar's event type names. */
public final class BitmapUtils {

    /**
     * The depth wallpaper's particle event types, by index: the keys of its events map, in the
     * order of the element switch (DepthWallpaperView, ParticleGroup).
     */
    public static final String[] eventTypeNames = {"snow", "rain", "sparkle", "firework", "dust", "leaf", "float",
            "bubble", "confetti", "glitter", "lightning", "smoke", "wind"};

    public static int getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** The largest bitmap side worth decoding: twice the screen's longer side, at most 4096. */
    public static int maxBitmapSize(Context context) {
        return Math.min(4096, Math.max(1, getScreenSize(context) * 2));
    }

    public static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }

    /** Null when the file is missing or not an image. */
    public static Bitmap decodeFile(File file, int maxWidth, int maxHeight) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxWidth, maxHeight);
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public static Bitmap decodeResource(Resources resources, int resId, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxWidth, maxHeight);
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /** Compose's Modifier.padding as the widget profile editor calls it (type only). */
    public static Modifier padding(ModifierCompanion modifier, float start, float top, float end, int mask) {
        return new Modifier();
    }
}
