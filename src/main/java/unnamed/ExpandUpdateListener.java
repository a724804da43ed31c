/*
 * On each frame it maps the animator's linear fraction through the interpolator, sets the layout's
 * height as a fixed pixel value and asks for a new layout so the change shows. The start height
 * may be above or below the end height.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import com.talvelor.widgets.ExpandingItemLayout;

/**
 * Steps an item layout's height from start to end along the given curve.
 */
public final class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandingItemLayout layout;
    public final TimeInterpolator interpolator;
    public final int startHeight;
    public final int endHeight;

    public ExpandUpdateListener(ExpandingItemLayout layout, TimeInterpolator interpolator, int startHeight, int endHeight) {
        this.layout = layout;
        this.interpolator = interpolator;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float f = this.interpolator.getInterpolation(animator.getAnimatedFraction());
        // Start 100, end 300 and a curved fraction of 0.25 give 100 + 200 × 0.25 = 150. An
        // interpolator returning more than 1 pushes the height past the end.
        this.layout.getLayoutParams().height = Math.round(this.startHeight + (this.endHeight - this.startHeight) * f);
        this.layout.requestLayout();
    }
}
