package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
