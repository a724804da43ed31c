/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

public class ScaleProvider {
    public static float current() {
        return 0.0f;
    }
}
