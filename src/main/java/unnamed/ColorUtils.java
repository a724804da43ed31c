package unnamed;

import android.graphics.Color;

/**
 * Colour helpers of the status bar and the depth effects.
 */
public final class ColorUtils {

    /** Relative luminance in 0..1 (sRGB, linearised channels). */
    public static double luminance(int color) {
        double r = linear(Color.red(color) / 255.0);
        double g = linear(Color.green(color) / 255.0);
        double b = linear(Color.blue(color) / 255.0);
        return 0.2126 * r + 0.7152 * g + 0.0722 * b;
    }

    private static double linear(double c) {
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /** The RGB of color with alpha as a 0..1 fraction. */
    public static int withAlpha(int color, float alpha) {
        int a = Math.max(0, Math.min(255, Math.round(alpha * 255f)));
        return (a << 24) | (color & 0xFFFFFF);
    }
}
