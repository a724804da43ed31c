package unnamed;

import android.util.LongSparseArray;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SparseArrayDispatcher {
    public static void dispatch(SparseArrayTarget sparseArrayTarget, LongSparseArray longSparseArray) {
    }
}
