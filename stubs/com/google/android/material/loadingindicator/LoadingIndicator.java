/* Stand-in for com.google.android.material.loadingindicator.LoadingIndicator: an indeterminate progress indicator. */
package com.google.android.material.loadingindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Draws the platform progress spinner, not the library's shape-morphing indicator.
 */
public class LoadingIndicator extends ProgressBar {
    public LoadingIndicator(Context context) {
        super(context);
    }

    public LoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
