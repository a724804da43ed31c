/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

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
