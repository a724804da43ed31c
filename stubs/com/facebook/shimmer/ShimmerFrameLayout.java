/* Stand-in for Facebook's ShimmerFrameLayout: a FrameLayout whose content pulses while the shimmer runs. */
package com.facebook.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private ObjectAnimator pulse;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        if (this.pulse != null) {
            return;
        }
        this.pulse = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.5f);
        this.pulse.setDuration(1000L);
        this.pulse.setRepeatMode(ValueAnimator.REVERSE);
        this.pulse.setRepeatCount(ValueAnimator.INFINITE);
        this.pulse.start();
    }

    public void stopShimmer() {
        if (this.pulse != null) {
            this.pulse.cancel();
            this.pulse = null;
        }
        setAlpha(1f);
    }
}
