/*
 * A frame layout that sets its own height from the width its parent offers, so it keeps a fixed
 * portrait shape.
 */
package com.talvelor.motion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose height is always 16/9 of its width.
 */
public class MotionCell extends FrameLayout {

    public MotionCell(Context context) {
        super(context);
    }

    public MotionCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthSpec, final int heightSpec) {
        final int width = MeasureSpec.getSize(widthSpec);
        // Multiplying before dividing loses less precision: a width of 900 gives 1600, and a width
        // of 100 gives 1600 / 9 = 177 after integer truncation.
        final int height = width * 16 / 9;
        // The height request from the parent is replaced by an EXACTLY spec, so children are
        // measured against the derived height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
