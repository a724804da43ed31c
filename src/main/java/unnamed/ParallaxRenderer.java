package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.content.res.Resources;

/**
 * Draws a parallax motion wallpaper: the back, middle and top layers, each centre-cropped to
 * the canvas and shifted by the tilt times its factor (a negative factor moves against it).
 */
public final class ParallaxRenderer {
    public final Bitmap[] layers;
    public final float[] factors;
    /** Largest shift of a layer with factor 1, in px. */
    public final float maxX;
    public final float maxY;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();

    public ParallaxRenderer(Bitmap[] layers, float[] factors, float maxX, float maxY) {
        this.layers = layers;
        this.factors = factors;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    /** Decodes the item's layer files, none larger than maxSize; null without a back layer. */
    public static ParallaxRenderer forItem(MotionItem item, int maxSize) {
        if (item == null || item.backFile == null) {
            return null;
        }
        Bitmap back = decode(item.backFile, maxSize);
        if (back == null) {
            return null;
        }
        Bitmap middle = decode(item.middleFile, maxSize);
        Bitmap top = decode(item.topFile, maxSize);
        float density = Resources.getSystem().getDisplayMetrics().density;
        return new ParallaxRenderer(new Bitmap[]{back, middle, top},
            new float[]{item.backFactor, item.middleFactor, item.topFactor},
            item.maxYawOffset * density, item.maxPitchOffset * density);
    }

    public static Bitmap decode(String path, int maxSize) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (maxSize > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) {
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

    /** roll and pitch in -1..1. */
    public final void draw(float roll, float pitch, int width, int height, Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        if (width <= 0 || height <= 0) {
            return;
        }
        for (int i = 0; i < this.layers.length; i++) {
            Bitmap bitmap = this.layers[i];
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            float factor = this.factors[i];
            float shiftX = roll * factor * this.maxX;
            float shiftY = pitch * factor * this.maxY;
            // Zoomed just enough that the largest shift never shows an edge.
            float marginX = Math.abs(factor) * this.maxX;
            float marginY = Math.abs(factor) * this.maxY;
            float scale = Math.max((width + 2f * marginX) / bitmap.getWidth(), (height + 2f * marginY) / bitmap.getHeight());
            this.matrix.setScale(scale, scale);
            this.matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f + shiftX, (height - bitmap.getHeight() * scale) / 2f + shiftY);
            canvas.drawBitmap(bitmap, this.matrix, this.paint);
        }
    }
}
