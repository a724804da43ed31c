/* Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: opens (3 expanded, 4 collapsed) and hides (5) its sheet view by state and visibility. */
package com.google.android.material.bottomsheet;

import android.view.View;
import unnamed.ExpandState2;

public class BottomSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    /** The state (c0) and the drag helper that settles the sheet (d0). */
    public int c0 = STATE_COLLAPSED;
    public ExpandState2 d0;
    private View sheet;

    public static BottomSheetBehavior from(View sheet) {
        Object tag = sheet.getTag(sheet.getId());
        BottomSheetBehavior behavior = tag instanceof BottomSheetBehavior ? (BottomSheetBehavior) tag : new BottomSheetBehavior();
        behavior.sheet = sheet;
        return behavior;
    }

    public void setState(int state) {
        Q(state);
    }

    /** setStateInternal: the sheet is shown for every state but hidden. */
    public void Q(int state) {
        this.c0 = state;
        if (this.sheet != null && state != STATE_SETTLING) {
            this.sheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        }
    }
}
