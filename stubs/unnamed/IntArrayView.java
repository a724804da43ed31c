/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class IntArrayView {
    public static final IntArrayView EMPTY = new IntArrayView();
    public int length;

    public IntArrayView() {
    }

    public IntArrayView(int[] iArr, int i) {
    }

    public int get(int i) {
        return 0;
    }
}
