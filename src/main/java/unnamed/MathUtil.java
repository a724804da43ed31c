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

    public static void appendScaled(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first).append(separator).append(second).append(suffix);
    }
}
