/* Stand-in for com.google.android.material.listitem.ListItemLayout (SKELETON). */
package com.google.android.material.listitem;

public class ListItemLayout extends android.widget.FrameLayout {

    public ListItemLayout(android.content.Context context) {
        super(context);
    }

    public ListItemLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
