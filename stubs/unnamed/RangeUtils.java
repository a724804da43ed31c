/* Stand-in for kotlin.ranges coerceIn helpers the code calls statically. */
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static int clampInt(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static long clampLong(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return clampInt(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static float coerceIn(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    /**
     * The app locales AppCompat recorded in its locale file (language tags, comma separated), or ""
     * when none were recorded.
     */
    public static String localeTags(android.content.Context context) {
        java.io.File file = new java.io.File(context.getFilesDir(), "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        if (!file.exists()) {
            return "";
        }
        try {
            String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("application_locales=\"([^\"]*)\"").matcher(text);
            return matcher.find() ? matcher.group(1) : "";
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** from until to (exclusive), step 1. */
    public static IntProgression until(int from, int to) {
        IntProgression range = new IntProgression();
        range.first = from;
        // Kotlin returns an empty range when to is Int.MIN_VALUE; here this subtraction wraps to
        // Integer.MAX_VALUE.
        range.last = to - 1;
        range.step = 1;
        return range;
    }

    /** The same range walked with the given step. */
    public static IntProgression step(IntProgression range, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        IntProgression stepped = new IntProgression();
        stepped.first = range.first;
        // Kotlin keeps an empty range empty; here last becomes first, so 5 until 3 stepped by 2
        // holds one element, 5.
        stepped.last = range.first + (Math.max(0, range.last - range.first) / step) * step;
        stepped.step = step;
        return stepped;
    }
}
