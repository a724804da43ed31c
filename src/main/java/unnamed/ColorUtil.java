package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

/**
 * Colour helpers of the widget and store code (parse with a fallback, alpha, ellipsize), and the
 * coroutine-context "plus" the screens use to build a scope's context.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The colour of a "#RRGGBB" / "#AARRGGBB" string, or the fallback when it is missing or malformed. */
    public static int parseColor(int fallback, String color) {
        if (color == null || TextUtil.isBlank(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public static int parseColorOr(int fallback, String color) {
        return parseColor(fallback, color);
    }

    /** The colour with its alpha set to the fraction (0..1). */
    public static int withAlpha(int color, float fraction) {
        int alpha = Math.round(RangeUtils.clampFloat(fraction, 0.0F, 1.0F) * 255.0F);
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /** The text cut with an ellipsis to fit the width in the paint's size. */
    public static String ellipsize(String text, Paint paint, float width) {
        if (text == null || paint.measureText(text) <= width) {
            return text;
        }
        String ellipsis = "\u2026";
        int end = text.length();
        while (end > 0 && paint.measureText(text, 0, end) + paint.measureText(ellipsis) > width) {
            end--;
        }
        return TextUtils.substring(text, 0, end) + ellipsis;
    }

    /** A job and a dispatcher combined into the context of a new scope. */
    public static CoroutineScope plus(DefaultDispatcher job, DispatcherHolder dispatcher) {
        return new CoroutineScope(job, dispatcher);
    }
}
