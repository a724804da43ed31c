/* Stand-in for com.google.android.material.internal.NavigationMenuItemView (SKELETON). */
package com.google.android.material.internal;

public class NavigationMenuItemView extends android.widget.LinearLayout {

    public NavigationMenuItemView(android.content.Context context) {
        super(context);
    }

    public NavigationMenuItemView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
