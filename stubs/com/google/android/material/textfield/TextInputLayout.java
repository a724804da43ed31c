/* Stand-in for com.google.android.material.textfield.TextInputLayout (SKELETON). */
package com.google.android.material.textfield;

public class TextInputLayout extends android.widget.LinearLayout {

    public TextInputLayout(android.content.Context context) {
        super(context);
    }

    public TextInputLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
