package unnamed;

/**
 * Arithmetic helpers of the wave bars, depth effects and widget layouts.
 */
public final class MathUtils {

    /** (a - b) * t + d: moves d toward a by the fraction t when b equals d. */
    public static float approach(float a, float b, float t, float d) {
        return (a - b) * t + d;
    }

    public static float interpolate(float a, float b, float t, float d) {
        return (a - b) * t + d;
    }

    /** a * b * c + d, e.g. a position after direction * speed * time from a start. */
    public static float lerp(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    /** A wave in 0..1 with the given period. */
    public static float wrap(float time, float period) {
        if (period <= 0f) return 0f;
        return (float) (0.5 - 0.5 * Math.cos(2.0 * Math.PI * time / period));
    }

    /** An alpha byte scaled by a 0..1 factor. */
    public static int toColor(int alpha, float factor) {
        return Math.max(0, Math.min(255, Math.round(alpha * factor)));
    }

    public static int hashInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static StringBuilder buildPair(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }
}
