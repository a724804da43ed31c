/* Stand-in for a library internal that CanvasPainter, ComposeColorConverter, ComposeTextPaint, SolidColorBrush name; only the members they use. */
package unnamed;

public class ColorValue {
    public static int stable;

    public static float alpha(long j) {
        return 0.0f;
    }

    public static float blue(long j) {
        return 0.0f;
    }

    public static long convert(long j, Object obj) {
        return 0;
    }

    public static Object getColorSpace(long j) {
        return null;
    }

    public static float green(long j) {
        return 0.0f;
    }

    public static float red(long j) {
        return 0.0f;
    }
}
