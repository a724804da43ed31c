/*
 * Stand-in for ColorPickerView's BrightnessSlideBar (skydoves): a horizontal bar with a
 * selector v, moved by updateSelectorX. No picker is attached here and no
 * preference name is set.
 */
package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BrightnessSlideBar extends FrameLayout {
    /** Read by the app's code; not used here. */
    public static int y;

    /** True once the selector has been placed. */
    public boolean x;
    /** The selector. */
    public final View v;

    public BrightnessSlideBar(Context context) {
        this(context, null);
    }

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        this.v = new View(context);
        this.v.setBackgroundColor(Color.WHITE);
        addView(this.v, new LayoutParams(size, LayoutParams.MATCH_PARENT));
    }

    public String getPreferenceName() {
        return null;
    }

    public int getSelectorSize() {
        return this.v.getLayoutParams().width;
    }

    /** Centres the selector on x position, kept on the bar. */
    public void updateSelectorX(int position) {
        int half = getSelectorSize() / 2;
        this.v.setX(Math.max(0, Math.min(getWidth() - getSelectorSize(), position - half)));
        this.x = true;
    }
}
