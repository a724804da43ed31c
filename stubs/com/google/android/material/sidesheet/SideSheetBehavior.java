/* Stand-in for com.google.android.material.sidesheet.SideSheetBehavior: the state of a side sheet. */
package com.google.android.material.sidesheet;


public class SideSheetBehavior {
    private int state = 5;

    public void setState(int state) {
        this.state = state;
    }
}
