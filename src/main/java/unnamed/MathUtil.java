package unnamed;

/**
 * Index and arithmetic helpers of the editor and the depth renderers.
 */
public final class MathUtil {

    /** The position of an enum constant, -1 for null (the index of a switch over it). */
    public static int toIndex(Enum value) {
        return value == null ? -1 : value.ordinal();
    }

    /** The values 1..count. */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }

    public static float mulAdd(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    /** (a - b) * t + d: scales a around b when d equals b. */
    public static float lerp(float a, float b, float t, float d) {
        return (a - b) * t + d;
    }

    /** Appends first, separator, second and suffix (the renderers' cache keys; second may be a float size). */
    public static void appendScaled(StringBuilder builder, int first, String separator, float second, String suffix) {
        builder.append(first).append(separator).append(second).append(suffix);
    }

    /** first + second + third + fourth, for messages. */
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    /** Appends the three parts and returns the whole builder's text. */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** Kotlin's Float.roundToInt: the nearest int (halves up); NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
