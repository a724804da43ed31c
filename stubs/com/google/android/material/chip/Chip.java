/* Stand-in for com.google.android.material.chip.Chip: a checkable label. */
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Extends the platform CheckBox, so it lacks the chip background and icons the library's Chip
 * draws.
 */
public class Chip extends CheckBox {
    private boolean checkable = true;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        if (!checkable) {
            setChecked(false);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked && this.checkable);
    }
}
