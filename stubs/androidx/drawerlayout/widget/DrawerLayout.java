/* Stand-in for androidx.drawerlayout.widget.DrawerLayout: content with drawers at its left (gravity 3) or right (5) edge, shown and hidden by visibility. */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    /** Whether children were sent a cancel for an edge peek. */
    public boolean D;
    public WindowInsets mLastInsets;
    public boolean mDrawStatusBarBackground;
    private int scrimColor;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The child laid at that edge, or null. */
    public View findDrawerWithGravity(int gravity) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != -1 && Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) == Gravity.getAbsoluteGravity(gravity, getLayoutDirection())) {
                return child;
            }
        }
        return null;
    }

    /** Drawers here are never locked. */
    public int getDrawerLockMode(View drawer) {
        return 0;
    }

    /** The colour laid over the content while a drawer is open. */
    public void setScrimColor(int color) {
        this.scrimColor = color;
        invalidate();
    }

    /** The scrim is drawn over each content child (gravity unset), so drawers drawn after it stay clear. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (((LayoutParams) child.getLayoutParams()).gravity == -1 && (this.scrimColor >>> 24) != 0) {
            canvas.drawColor(this.scrimColor);
        }
        return more;
    }

    public void closeDrawer(View drawer, boolean animate) {
        drawer.setVisibility(View.GONE);
    }
}
