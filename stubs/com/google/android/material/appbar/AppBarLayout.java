/* Stand-in for com.google.android.material.appbar.AppBarLayout (SKELETON). */
package com.google.android.material.appbar;

public class AppBarLayout extends android.widget.LinearLayout {

    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    public AppBarLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
