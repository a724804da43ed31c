/* Stand-in for the Blurry library's Blur.of: the bitmap scaled down by the sampling factor,
 * box-blurred with the radius, tinted with the colour and scaled back to the asked size. */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class BlurEngine {

    public static Bitmap blur(Context context, Bitmap source, BlurOptions options) {
        int sampling = Math.max(1, value(options.sampling));
        int outWidth = Math.max(1, value(options.width));
        int outHeight = Math.max(1, value(options.height));
        int tint = value(options.tintColor);
        int width = Math.max(1, outWidth / sampling);
        int height = Math.max(1, outHeight / sampling);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (tint != 0) {
            paint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP));
        }
        canvas.drawBitmap(source, 0, 0, paint);
        boxBlur(small, Math.max(1, value(options.radius)));
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    /** An option as an int; unset counts as 0. */
    private static int value(Object option) {
        return option instanceof Number ? ((Number) option).intValue() : 0;
    }

    /** A horizontal then vertical running-sum blur over the pixels, done in place. */
    public static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[pixels.length];
        pass(pixels, out, w, h, radius, 1, w);
        pass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Blurs lines of length len; step moves along a line, lineStep from one line to the next. */
    private static void pass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
