/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager, which the code names
 * androidx.recyclerview.widget.a. It measures the list's items and places them in lines along the scroll
 * axis, spanCount() items a line (1 for a list, the span count for a grid). Obfuscated members are named as
 * the code calls them.
 */
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public abstract class a {

    /** The list's width and height at its last layout. */
    public int A;
    public int B;
    RecyclerView recyclerView;
    /** Content extent along the scroll axis, and across it, from the last measure. */
    int contentSize;
    int crossSize;
    /** Lays short content out from the end of the list instead of its start. */
    boolean stackFromEnd;

    /** canScrollHorizontally. */
    public boolean canScrollHorizontally() {
        return false;
    }

    /** canScrollVertically. */
    public boolean canScrollVertically() {
        return !canScrollHorizontally();
    }

    int spanCount() {
        return 1;
    }

    /** getChildCount. */
    public int getChildCount() {
        return this.recyclerView == null ? 0 : this.recyclerView.getChildCount();
    }

    /** getChildAt. */
    public View getChildAt(int index) {
        return this.recyclerView == null ? null : this.recyclerView.getChildAt(index);
    }

    public int getPaddingTop() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingTop();
    }

    public int getPaddingBottom() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingBottom();
    }

    public int getPaddingLeft() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingRight();
    }

    /** getPosition: the adapter position of an item view. */
    public static int getPosition(View view) {
        RecyclerView.Slot slot = RecyclerView.holderOfChild(view);
        return slot == null ? -1 : slot.holder.position;
    }

    private static Rect insets(View view) {
        RecyclerView.Slot slot = RecyclerView.holderOfChild(view);
        return slot == null ? new Rect() : slot.insets;
    }

    /** getDecoratedMeasuredHeight. */
    public static int getDecoratedMeasuredHeight(View view) {
        Rect insets = insets(view);
        return view.getMeasuredHeight() + insets.top + insets.bottom;
    }

    /** getDecoratedTop. */
    public static int getDecoratedTop(View view) {
        return view.getTop() - insets(view).top;
    }

    /** getDecoratedBottom. */
    public static int getDecoratedBottom(View view) {
        return view.getBottom() + insets(view).bottom;
    }

    /** calculateItemDecorationsForChild: the insets the decorations give the view. */
    public void calculateItemDecorationsForChild(View view, Rect outRect) {
        outRect.set(insets(view));
    }

    /** Measures every item; {@code cross} is the room across the scroll axis (-1 when unbounded). */
    void measureItems(RecyclerView list, int cross) {
        boolean horizontal = canScrollHorizontally();
        int spans = spanCount();
        int cell = cross < 0 ? -1 : cross / spans;
        int main = 0;
        int lineSize = 0;
        int widest = 0;
        for (int index = 0; index < list.holders.size(); index++) {
            RecyclerView.Slot holder = list.holders.get(index);
            View child = holder.holder.itemView;
            holder.insets = list.insetsOf(child);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            ViewGroup.MarginLayoutParams margins = lp instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) lp : new ViewGroup.MarginLayoutParams(lp);
            Rect in = holder.insets;
            int crossUsed = horizontal ? in.top + in.bottom + margins.topMargin + margins.bottomMargin
                    : in.left + in.right + margins.leftMargin + margins.rightMargin;
            int mainUsed = horizontal ? in.left + in.right + margins.leftMargin + margins.rightMargin
                    : in.top + in.bottom + margins.topMargin + margins.bottomMargin;
            int crossLp = horizontal ? lp.height : lp.width;
            int mainLp = horizontal ? lp.width : lp.height;
            int crossSpec;
            if (crossLp >= 0) {
                crossSpec = View.MeasureSpec.makeMeasureSpec(crossLp, View.MeasureSpec.EXACTLY);
            } else if (cell < 0) {
                crossSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            } else {
                crossSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, cell - crossUsed),
                        crossLp == ViewGroup.LayoutParams.MATCH_PARENT || spans > 1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            }
            int mainSpec = mainLp >= 0 ? View.MeasureSpec.makeMeasureSpec(mainLp, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (horizontal) {
                child.measure(mainSpec, crossSpec);
            } else {
                child.measure(crossSpec, mainSpec);
            }
            int span = index % spans;
            if (span == 0 && index > 0) {
                main += lineSize;
                lineSize = 0;
            }
            int childMain = (horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight()) + mainUsed;
            int childCross = (horizontal ? child.getMeasuredHeight() : child.getMeasuredWidth()) + crossUsed;
            lineSize = Math.max(lineSize, childMain);
            widest = Math.max(widest, childCross);
            holder.mainStart = main;
            holder.crossStart = span * Math.max(cell, 0) + (horizontal ? in.top + margins.topMargin : in.left + margins.leftMargin);
        }
        this.contentSize = main + lineSize;
        this.crossSize = cell < 0 ? widest * spans : Math.min(cross, widest * spans);
    }

    /** Places the measured items, the content moved back by the scroll offset. */
    void placeItems(RecyclerView list, int offset) {
        boolean horizontal = canScrollHorizontally();
        int viewport = horizontal ? this.A - list.getPaddingLeft() - list.getPaddingRight()
                : this.B - list.getPaddingTop() - list.getPaddingBottom();
        int shift = this.stackFromEnd && this.contentSize < viewport ? viewport - this.contentSize : 0;
        for (RecyclerView.Slot holder : list.holders) {
            View child = holder.holder.itemView;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int leadMargin = 0;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                leadMargin = horizontal ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : ((ViewGroup.MarginLayoutParams) lp).topMargin;
            }
            int main = holder.mainStart + (horizontal ? holder.insets.left : holder.insets.top) + leadMargin - offset + shift;
            int left = horizontal ? list.getPaddingLeft() + main : list.getPaddingLeft() + holder.crossStart;
            int top = horizontal ? list.getPaddingTop() + holder.crossStart : list.getPaddingTop() + main;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** Where an item's line starts along the scroll axis, in content pixels. */
    int startOf(RecyclerView list, int position) {
        return list.holders.get(position).mainStart;
    }

    /** Asks the list for a new layout. */
    void requestLayout() {
        if (this.recyclerView != null) {
            this.recyclerView.requestLayout();
        }
    }
}
