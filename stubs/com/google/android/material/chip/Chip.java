/* Stand-in for com.google.android.material.chip.Chip (SKELETON). */
package com.google.android.material.chip;

public class Chip extends android.widget.CheckBox {

    public Chip(android.content.Context context) {
        super(context);
    }

    public Chip(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
