/* Stand-in for com.google.android.material.navigation.NavigationBarMenuView (SKELETON). */
package com.google.android.material.navigation;

public class NavigationBarMenuView extends android.view.ViewGroup {

    public NavigationBarMenuView(android.content.Context context) {
        super(context);
    }

    public NavigationBarMenuView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
