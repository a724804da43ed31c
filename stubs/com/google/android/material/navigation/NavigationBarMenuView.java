/* Stand-in for com.google.android.material.navigation.NavigationBarMenuView: the item row of a navigation bar, over its menu (b0) and presenter (c0). */
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import unnamed.c73;
import unnamed.wy2;
import unnamed.z63;

public class NavigationBarMenuView extends LinearLayout {
    public z63 c0;
    public c73 b0;
    private wy2 checked;

    public NavigationBarMenuView(Context context) {
        super(context);
    }

    public NavigationBarMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedItem(wy2 item) {
        this.checked = item;
    }
}
