/* Stand-in for com.google.android.material.internal.NavigationMenuItemView: a navigation-drawer row showing one menu item. */
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import unnamed.wy2;

public class NavigationMenuItemView extends LinearLayout {
    private wy2 itemData;

    public NavigationMenuItemView(Context context) {
        super(context);
    }

    public NavigationMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always null here, since nothing sets itemData; the library's view returns the item it was
     * initialized with.
     */
    public wy2 getItemData() {
        return this.itemData;
    }
}
