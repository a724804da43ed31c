/* Stand-in for androidx.recyclerview.widget.GridLayoutManager: a vertical grid, spanCount items a row (see a). */
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {

    /** The shared default span lookup: every item takes one span. */
    public static final Object c0 = new Object();

    final int spans;

    public GridLayoutManager(int spanCount) {
        super(RecyclerView.VERTICAL);
        this.spans = Math.max(1, spanCount);
    }

    @Override
    int spanCount() {
        return this.spans;
    }
}
