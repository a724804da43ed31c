package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class VisibilityUtil {
    public static float lerp(float f, float f2, float f3) {
        return 0.0f;
    }
}
