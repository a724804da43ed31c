package com.talvelor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvelor.depth.DepthWallpaperView;
import com.silky.studio.os13.lock.R;

/**
 * Root layout that forwards every touch to the depth wallpaper and turns
 * upward drags into unlock drags for its {@link UnlockDragHost}.
 */
public class StatusBarParentView extends FrameLayout {

    // ---- unlock drag gesture ----------------------------------
    /** Cached handle to the wallpaper view, resolved lazily. */
    public DepthWallpaperView wallpaper;
    public final int[] parentLocation = new int[2];
    public final int[] wallpaperLocation = new int[2];
    /** Wallpaper-vs-host screen-coordinate offset, locked at DOWN time. */
    public float offsetX;
    public float offsetY;
    public android.view.View scrollTarget;
    public UnlockDragHost dragHost;
    public float downX, downY, lastRawY;

    /** Deepest visible descendant under (pX, pY) in the parent's coordinate
     * space that can still scroll down, or null. */
    public static android.view.View findScrollableChild(ViewGroup parent, float pX, float pY) {
        // Walks the last child first, which is drawn on top.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            android.view.View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;
            // Maps into the child's coordinates using the parent's scroll and the child's position
            // and translation; scale and rotation are not taken into account.
            float cx = pX + parent.getScrollX() - child.getLeft() - child.getTranslationX();
            float cy = pY + parent.getScrollY() - child.getTop() - child.getTranslationY();
            if (cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) continue;
            // A child that can scroll down is returned without searching its own children.
            if (child.canScrollVertically(1)) return child;
            if (child instanceof ViewGroup) {
                android.view.View deep = findScrollableChild((ViewGroup) child, cx, cy);
                if (deep != null) return deep;
            }
        }
        return null;
    }

    public StatusBarParentView(Context context) {
        super(context);
    }

    public StatusBarParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatusBarParentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Forward every touch to the wallpaper's own touch handler while it is
     * loaded and visible, offset into the wallpaper's coordinates. */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int[] location = wallpaperLocation;
        int[] parent = parentLocation;
        try {
            // Looked up again on every event until a DepthWallpaperView is found.
            if (wallpaper == null) {
                View candidate = findViewById(R.id.depth_bg);
                if (candidate instanceof DepthWallpaperView) {
                    wallpaper = (DepthWallpaperView) candidate;
                }
            }
            DepthWallpaperView w = wallpaper;
            // Touches are forwarded only once both layers exist.
            boolean dispatch = w != null && w.wallpaper != null && w.bitmaps != null
                    && w.getVisibility() == VISIBLE;
            if (dispatch) {
                final int action = ev.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // The offset is captured only on DOWN, so views moving mid-gesture do not
                    // shift the coordinates of later events.
                    getLocationOnScreen(parent);
                    w.getLocationOnScreen(location);
                    offsetX = (float) location[0] - parent[0];
                    offsetY = (float) location[1] - parent[1];
                }
                w.handleTouch(ev, offsetX, offsetY);
            }
        } catch (RuntimeException ignored) {
            // touch forwarding must never crash the host
        }
        // The wallpaper gets a copy of the event; regular dispatch always follows.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Claims upward drags as unlock drags. While a scrollable descendant is
     * under the finger, the drag is only claimed once that descendant can no
     * longer scroll down and the finger keeps moving up.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        UnlockDragHost host = dragHost;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                lastRawY = downY;
                scrollTarget = findScrollableChild(this, ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float rawY = ev.getRawY();
                // Direction compares against the previous MOVE, not the DOWN position.
                boolean movingUp = rawY < lastRawY;
                lastRawY = rawY;
                if (host == null) break;
                float deltaY = downY - rawY;
                if (scrollTarget != null) {
                    if (movingUp
                        && !scrollTarget.canScrollVertically(1)
                        && host.canDrag()) {
                        scrollTarget = null;
                        // Passes the current Y, so the drag starts where the scroll ran out.
                        host.onDrag(rawY);
                        return true;
                    }
                    break;
                }
                // Needs upward travel beyond the touch slop that is more vertical than horizontal;
                // with an 8px slop, moving 20px up and 5px sideways claims the gesture.
                if (deltaY > (float) ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && deltaY > Math.abs(ev.getRawX() - downX)
                    && host.canDrag()) {
                    // Passes the DOWN Y, so the drag includes the slop distance already moved.
                    host.onDrag(downY);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setUnlockDragHost(UnlockDragHost host) {
        dragHost = host;
    }

    /**
     * Host callback invoked when an upward unlock drag is eligible.
     */
    public interface UnlockDragHost {
        /**
         * Whether an unlock drag can start now.
         */
        boolean canDrag();
        /** Starts the unlock drag at the given raw Y. */
        void onDrag(float downY);
    }
}
