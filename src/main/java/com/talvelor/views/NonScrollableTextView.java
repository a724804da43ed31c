/*
 * AppCompatTextView whose canScrollHorizontally reports false for every direction, so any caller
 * asking whether it can scroll sideways is told it cannot.
 */
package com.talvelor.views;

import android.content.Context;
import android.util.AttributeSet;

public class NonScrollableTextView extends androidx.appcompat.widget.AppCompatTextView {

    public NonScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableTextView(Context context) {
        super(context);
    }

    public NonScrollableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        return false;
    }
}
