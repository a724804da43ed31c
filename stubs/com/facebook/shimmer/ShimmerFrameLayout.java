/* Stand-in for Facebook's ShimmerFrameLayout: a plain FrameLayout; no shimmer runs here, so stopping it leaves the content as it is. */
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopShimmer() {
    }
}
