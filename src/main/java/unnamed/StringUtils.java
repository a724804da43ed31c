/*
 * Static helpers that build strings from ints and text pieces, plus a weighted curve value and a
 * switch that puts a view into an end state; none of them keeps state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * String-building helpers left by the compiler's concatenation, and two small numeric ones.
 */
public final class StringUtils {

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /**
     * Appends to the given builder, so its earlier content stays in front: builder "x" with 5 and
     * "px" gives "x5px".
     */
    public static String concat(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /**
     * Prepends pad once, whatever the value's width: (7, "0") gives "07" and (12, "0") gives
     * "012".
     */
    public static String leftPad(int value, String pad) {
        return pad + value;
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * For example 3, 4, "x", "px" appends "3x4px" to the builder.
     */
    public static void appendJoined(int first, int second, String separator, String suffix, StringBuilder builder) {
        builder.append(first).append(separator).append(second).append(suffix);
    }

    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) builder.append(part);
        return builder.toString();
    }

    public static String formatPrice(int amount, String currency) {
        return currency + amount;
    }

    public static int capacity(String text, int extra, int count) {
        // The length of text taken count times, plus extra: "ab", extra 2, count 3 gives 2*3+2 =
        // 8.
        return text.length() * count + extra;
    }

    /** (c - b * t) * d; with b 2, c 3 and d t² this is the smoothstep curve. */
    public static float smoothstep(float t, float b, float c, float d) {
        // With t 0.5, b 2, c 3 and d 0.25: (3 - 1) * 0.25 = 0.5, the curve's midpoint.
        return (c - b * t) * d;
    }

    /**
     * Fragment transition end states: 1 removed, 2 visible, 3 gone, 4 invisible.
     */
    public static void applyState(View view, int state) {
        // A null view is ignored.
        if (view == null) return;
        switch (state) {
            case 1:
                // The view is removed only when its parent is a ViewGroup; otherwise it is left as
                // it is.
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                return;
            case 2:
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.GONE);
                return;
            // Any state other than 1 to 3, including 4, ends invisible.
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
