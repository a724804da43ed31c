/* Stand-in for com.google.android.material.navigation.NavigationBarItemView (SKELETON). */
package com.google.android.material.navigation;

public class NavigationBarItemView extends android.widget.FrameLayout {

    public NavigationBarItemView(android.content.Context context) {
        super(context);
    }

    public NavigationBarItemView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
