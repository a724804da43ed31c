package unnamed;

import android.graphics.Color;

/** Relative luminance of an ARGB colour, 0 (black) to 1 (white). */
public final class ColorMath {
    private ColorMath() {
    }

    public static double luminance(int color) {
        return (0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color)) + 0.0722 * channel(Color.blue(color)));
    }

    /** The colour with its alpha channel replaced (0..255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    private static double channel(int value) {
        double c = value / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
