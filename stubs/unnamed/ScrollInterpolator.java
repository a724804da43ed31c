/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class ScrollInterpolator {
    public ScrollInterpolator(byte b) {
    }

    public float getInterpolation(float f) {
        return 0.0f;
    }
}
