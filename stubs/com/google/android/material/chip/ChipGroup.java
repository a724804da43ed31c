/* Stand-in for com.google.android.material.chip.ChipGroup (SKELETON). */
package com.google.android.material.chip;

public class ChipGroup extends android.view.ViewGroup {

    public ChipGroup(android.content.Context context) {
        super(context);
    }

    public ChipGroup(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
