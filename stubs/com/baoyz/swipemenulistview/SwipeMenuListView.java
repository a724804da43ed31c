/*
 * Stand-in for SwipeMenuListView (baoyz): a ListView whose rows follow a horizontal swipe in
 * the set direction; the swipe listener hears when a row's swipe starts and ends.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private int direction = DIRECTION_LEFT;
    private OnSwipeListener onSwipeListener;
    private float downX;
    private float downY;
    private int position = INVALID_POSITION;
    private View row;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            begin(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    private void begin(MotionEvent event) {
        this.downX = event.getX();
        this.downY = event.getY();
        this.position = pointToPosition((int) this.downX, (int) this.downY);
        this.row = this.position == INVALID_POSITION ? null : getChildAt(this.position - getFirstVisiblePosition());
        this.swiping = false;
    }

    /** A move mostly sideways, past the touch slop, in the swipe direction, starts a swipe. */
    private boolean startsSwipe(MotionEvent event) {
        if (this.swiping || this.row == null) {
            return this.swiping;
        }
        float dx = event.getX() - this.downX;
        float dy = event.getY() - this.downY;
        boolean rightWay = this.direction == DIRECTION_LEFT ? dx < 0 : dx > 0;
        if (rightWay && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(dy)) {
            this.swiping = true;
            if (this.onSwipeListener != null) {
                this.onSwipeListener.onSwipeStart(this.position);
            }
        }
        return this.swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                begin(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsSwipe(event)) {
                    float dx = event.getX() - this.downX;
                    this.row.setTranslationX(this.direction == DIRECTION_LEFT ? Math.min(0f, dx) : Math.max(0f, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.swiping) {
                    this.swiping = false;
                    // On release the row springs back and no menu is ever built or shown; the
                    // library's list instead opens the swipe menu that a far enough swipe reveals
                    // and leaves it open.
                    this.row.setTranslationX(0f);
                    if (this.onSwipeListener != null) {
                        this.onSwipeListener.onSwipeEnd(this.position);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
