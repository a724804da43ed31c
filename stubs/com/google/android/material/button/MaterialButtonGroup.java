/* Stand-in for com.google.android.material.button.MaterialButtonGroup: a row of buttons with an overflow popup. */
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaterialButtonGroup extends LinearLayout {
    /** The overflow holder; q is its popup menu once made. */
    public final Overflow A = new Overflow();

    public MaterialButtonGroup(Context context) {
        super(context);
    }

    public MaterialButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** updateOverflowMenu: this group keeps all its buttons in view, so there is nothing to move. */
    public void m() {
    }

    /** The group's overflow menu, made by its owner. */
    public static final class Overflow {
        public Object q;
    }
}
