/*
 * Animator listener that holds a ViewBounds but overrides no callback, so every animation event
 * runs the adapter's empty default.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter
{
    private final ViewBounds mViewBounds;
    
    public ViewBoundsAnimatorListener(final ViewBounds mViewBounds) {
        this.mViewBounds = mViewBounds;
    }
}
