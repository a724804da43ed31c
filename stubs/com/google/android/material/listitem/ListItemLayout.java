/* Stand-in for com.google.android.material.listitem.ListItemLayout: a swipeable list row; it keeps its drag tracker, swipe state and offset. */
package com.google.android.material.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import unnamed.DragTracker;

public class ListItemLayout extends FrameLayout {
    /** The drag tracker, and the swipe state (2 = settling). */
    public DragTracker n;
    public int x;

    public ListItemLayout(Context context) {
        super(context);
    }

    public ListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the swiped content to the offset and takes the state. */
    public void g(int offset, int state) {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setTranslationX(offset);
        }
        this.x = state;
    }
}
