/* Stand-in for com.google.android.material.tabs.TabLayout.Tab, which the code names com.google.android.material.tabs.b. */
package com.google.android.material.tabs;

import android.widget.TextView;

public class b {
    /** The layout the tab belongs to, and the view that shows it there. */
    TabLayout parent;
    TextView view;
    CharSequence text;

    public b setText(CharSequence text) {
        this.text = text;
        if (this.view != null) {
            this.view.setText(text);
        }
        return this;
    }
}
