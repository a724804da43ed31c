/* Stand-in for com.google.android.material.internal.ClippableRoundedCornerLayout (SKELETON). */
package com.google.android.material.internal;

public class ClippableRoundedCornerLayout extends android.widget.FrameLayout {

    public ClippableRoundedCornerLayout(android.content.Context context) {
        super(context);
    }

    public ClippableRoundedCornerLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
