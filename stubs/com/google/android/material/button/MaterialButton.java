/* Stand-in for com.google.android.material.button.MaterialButton: a Button that can hold layout params to apply after a size change. */
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class MaterialButton extends Button {
    /** The checked drawable state. */
    public static final int[] e0 = {android.R.attr.state_checked};
    /** Params to apply once the pending width change is done, and the width it was asked for. */
    public LinearLayout.LayoutParams Q;
    public int N = Integer.MIN_VALUE;

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
