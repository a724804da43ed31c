/* Stand-in for com.google.android.material.navigation.NavigationBarItemView: one item of a navigation bar. */
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import unnamed.wy2;

public class NavigationBarItemView extends FrameLayout {
    private wy2 itemData;

    public NavigationBarItemView(Context context) {
        super(context);
    }

    public NavigationBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always null here, since nothing sets itemData, unlike the library's view.
     */
    public wy2 getItemData() {
        return this.itemData;
    }
}
