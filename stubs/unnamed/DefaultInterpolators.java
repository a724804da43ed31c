/* Stand-in for Alignment.Companion.TopStart, the default box alignment. */
package unnamed;

public final class DefaultInterpolators {
    public static final ContentAlignment defaultAlignment = ContentAlignment.center;

    private DefaultInterpolators() {
    }

    /** The value kind the clip-path parser reads (a key, compared by identity). */
    public static final Object CLIP_PATH = new Object();
}
