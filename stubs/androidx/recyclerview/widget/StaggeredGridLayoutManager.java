/* Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: laid out like a vertical grid (see a). */
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends a {

    final int spans;

    public StaggeredGridLayoutManager(int spanCount) {
        this.spans = Math.max(1, spanCount);
    }

    @Override
    int spanCount() {
        return this.spans;
    }

    /** checkForGaps: rows here are even, so only a fresh layout is asked for. */
    public void Q0() {
        requestLayout();
    }
}
