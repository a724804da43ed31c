/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

import android.util.LongSparseArray;

public class SparseArrayDispatcher {
    public static void dispatch(SparseArrayTarget sparseArrayTarget, LongSparseArray longSparseArray) {
    }
}
