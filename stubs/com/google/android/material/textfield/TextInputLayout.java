/* Stand-in for com.google.android.material.textfield.TextInputLayout: a field layout with an end icon (p.t). */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** The end part of the field; t is its icon button. */
    public final EndLayout p;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.p = new EndLayout(new ImageButton(context));
    }

    /** The end part of the field. */
    public static final class EndLayout {
        public final View t;

        EndLayout(View icon) {
            this.t = icon;
        }
    }
}
