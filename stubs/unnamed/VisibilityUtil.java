/* Stand-in for a library internal that ComposeColorConverter, HideOnEndListener name; only the members they use. */
package unnamed;

public class VisibilityUtil {
    public static float lerp(float f, float f2, float f3) {
        return 0.0f;
    }
}
