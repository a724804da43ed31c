/*
 * CoordinatorLayout behavior that lays out a child normally, then reapplies a vertical offset held
 * by a ViewOffsetHelper. On the first layout, onLayoutChild creates the helper. On each layout it
 * records the child's laid-out top and left and reapplies the stored offsets. Any offset queued in
 * o is applied once and then cleared. getTopAndBottomOffset reports 0 until the first layout.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior<V extends View> extends BaseBehavior<V> {
    public ViewOffsetHelper viewOffsetHelper;
    // Offset waiting to be applied after the next layout
    public int o = 0;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        // Layout must come first, because the helper takes getTop and getLeft as its base
        // position; reading them earlier would store stale values.
        layoutChild(coordinatorLayout, v, i);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(v);
        }
        ViewOffsetHelper helper = this.viewOffsetHelper;
        View view = helper.view;
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();
        // Puts the stored offset back on top of the new base position recorded just above.
        this.viewOffsetHelper.applyOffsets();
        int offset = this.o;
        if (offset != 0) {
            this.viewOffsetHelper.setTopAndBottomOffset(offset);
            // Cleared so the queued offset is applied on one layout only; later layouts keep it
            // through the helper.
            this.o = 0;
        }
        return true;
    }

    public final int getTopAndBottomOffset() {
        ViewOffsetHelper helper = this.viewOffsetHelper;
        if (helper != null) {
            return helper.offsetTop;
        }
        return 0;
    }

    /**
     * Subclasses can override this to place the child differently; the default defers to the
     * parent's standard layout.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        coordinatorLayout.onLayoutChild(v, i);
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public ViewOffsetBehavior(int i) {
    }
}
