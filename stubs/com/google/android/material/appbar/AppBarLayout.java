/* Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical bar that can be lifted when content scrolls under it. */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarLayout extends LinearLayout {
    /** liftOnScroll. */
    public boolean y;
    private boolean lifted;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Returns whether it changed. */
    public boolean setLiftedState(boolean lifted) {
        if (this.lifted == lifted) return false;
        this.lifted = lifted;
        setElevation(lifted ? 4 * getResources().getDisplayMetrics().density : 0);
        return true;
    }

    /** The bar lifts while the scrolling view is scrolled from its top. */
    public boolean shouldLift(View scrollingView) {
        return scrollingView != null && scrollingView.canScrollVertically(-1);
    }

    /** The behaviour that scrolls the bar with the content (the code's ScrollBehavior for an app bar). */
    public interface BaseBehavior {

        /** snapToChildIfNeeded: the bar here has no snapping children. */
        default void F(CoordinatorLayout parent, AppBarLayout layout) {
        }

        /** findFirstScrollingChild: the first child of the parent that scrolls vertically. */
        static View C(CoordinatorLayout parent) {
            for (int index = 0; index < parent.getChildCount(); index++) {
                View child = parent.getChildAt(index);
                if (!(child instanceof AppBarLayout) && (child.canScrollVertically(1) || child.canScrollVertically(-1))) {
                    return child;
                }
            }
            return null;
        }
    }
}
