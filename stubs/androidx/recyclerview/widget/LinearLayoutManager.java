/* Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical or horizontal list (see a). */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends a {

    int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(RecyclerView.VERTICAL);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }

    @Override
    public boolean canScrollHorizontally() {
        return this.orientation == RecyclerView.HORIZONTAL;
    }

    /** setOrientation. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    /** setStackFromEnd: a short list sits at the end of the view. */
    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        requestLayout();
    }

    /** scrollToPositionWithOffset. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPositionWithOffset(position, offset);
        }
    }

    /** The adapter position of the last item at least partly in view, or -1. */
    public int findLastVisibleItemPosition() {
        View child = c1(getChildCount() - 1, -1, false, true);
        return child == null ? -1 : getPosition(child);
    }

    /**
     * findOneVisibleChild: the first child from {@code from} towards {@code to} (exclusive) that lies wholly
     * inside the padded list, or, when {@code acceptPartial} is set and none does, the first partly inside.
     */
    public View c1(int from, int to, boolean completelyVisible, boolean acceptPartial) {
        if (this.recyclerView == null) return null;
        RecyclerView list = this.recyclerView;
        boolean horizontal = canScrollHorizontally();
        int start = horizontal ? list.getPaddingLeft() : list.getPaddingTop();
        int end = horizontal ? list.getWidth() - list.getPaddingRight() : list.getHeight() - list.getPaddingBottom();
        int step = to > from ? 1 : -1;
        View partial = null;
        for (int index = from; index != to; index += step) {
            View child = getChildAt(index);
            if (child == null) continue;
            int childStart = horizontal ? child.getLeft() : child.getTop();
            int childEnd = horizontal ? child.getRight() : child.getBottom();
            boolean whole = childStart >= start && childEnd <= end;
            boolean some = childStart < end && childEnd > start;
            if (completelyVisible ? whole : some) return child;
            if (acceptPartial && some && partial == null) partial = child;
        }
        return partial;
    }
}
