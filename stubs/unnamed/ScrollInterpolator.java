package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ScrollInterpolator {
    public ScrollInterpolator() {
    }

    public ScrollInterpolator(byte b) {
    }

    public float getInterpolation(float f) {
        return 0.0f;
    }
}
