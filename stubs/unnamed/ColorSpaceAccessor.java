package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ColorSpaceAccessor {
    public int spaceId;

    public float getMax(int i) {
        return 0.0f;
    }

    public float getMin(int i) {
        return 0.0f;
    }

    public boolean isSrgb() {
        return false;
    }
}
