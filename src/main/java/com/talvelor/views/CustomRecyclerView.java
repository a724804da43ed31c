/*
 * RecyclerView clipped to a rounded outline that tracks a two-release gesture. A release arms the
 * current overscrollDirection, and a second release in that direction with no scroll in between,
 * or any release while the whole list fits, fires it, which for direction -1 toggles the lock
 * panel on the hosting service. Scroll callbacks and Y() reset the armed state, and Y() also
 * refreshes the first and last positions that the fit check reads.
 */
package com.talvelor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.services.MAccessibilityService;

import unnamed.AppUtils;
import unnamed.OutlineDispatcher;

public class CustomRecyclerView extends RecyclerView {

    public int lastVisiblePosition = 0;
    public int firstVisiblePosition = 0;
    public float lastRawY;
    public int lastDirection = 0;

    public float cornerRadius;

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        cornerRadius = AppUtils.dpToPx(22f, context);
        setOutlineProvider(new OutlineDispatcher(this, (byte) 3));
        setClipToOutline(true);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The outline is recomputed for the new size so the rounded clip follows the bounds.
        invalidateOutline();
    }

    @Override
    public final void Y() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            View firstVisible = layoutManager.c1(0, layoutManager.getChildCount(), true, false);
            // Each position is the adapter position of the view c1 returns, or -1 when it returns
            // null.
            firstVisiblePosition = firstVisible == null ? -1 : androidx.recyclerview.widget.a.getPosition(firstVisible);
            View lastVisible = layoutManager.c1(layoutManager.getChildCount() - 1, -1, true, false);
            lastVisiblePosition = lastVisible != null ? androidx.recyclerview.widget.a.getPosition(lastVisible) : -1;
        }
        lastDirection = 0;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        lastDirection = 0;
    }

    public int overscrollDirection;

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                lastRawY = e.getRawY();
                return super.onTouchEvent(e);
            }
            case MotionEvent.ACTION_UP -> {
                // Example with overscrollDirection -1: the first release finds lastDirection 0 and
                // stores -1; if no scroll or Y() resets it, the next release matches, clears it
                // and toggles the lock panel. The context must be an MAccessibilityService or the
                // cast throws.
                if (lastDirection == overscrollDirection || (lastVisiblePosition == getChildCount() - 1 && firstVisiblePosition == 0)) {
                    lastDirection = 0;
                    if (overscrollDirection == -1) {
                        ((MAccessibilityService) getContext()).toggleLockPanel();
                    }
                } else {
                    lastDirection = overscrollDirection;
                }
                return super.onTouchEvent(e);
            }
            case MotionEvent.ACTION_MOVE -> {
                final boolean result = super.onTouchEvent(e);
                // Raw Y is screen-based, so a smaller value means the finger moved up; once the
                // list cannot scroll further down, the parent is allowed to intercept again.
                if (e.getRawY() < lastRawY) {
                    if (!canScrollVertically(1)) {
                        if (getParent() != null)
                            getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                lastRawY = e.getRawY();
                return result;
            }
            default -> {
                return super.onTouchEvent(e);
            }
        }
    }

}
