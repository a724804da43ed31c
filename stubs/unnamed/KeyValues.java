/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

public class KeyValues {
    public float[] values;

    public KeyValues withValues(float[] fArr) {
        return null;
    }
}
