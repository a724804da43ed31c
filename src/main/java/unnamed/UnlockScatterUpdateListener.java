/*
 * On each animation frame, turns the animator's fraction into a progress and a scale on an
 * UnlockScatter, then notifies its followers. Progress is derived from the interpolated fraction
 * and the two radii. Scale moves from startOffset toward endOffset and is clamped to 0–1.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

import com.talvelor.views.UnlockScatter;

public final class UnlockScatterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float endOffset;
    public final float endRadius;
    public final boolean fastStart;
    public final UnlockScatter scatter;
    public final float startOffset;
    public final float startRadius;
    public final TimeInterpolator interpolator;

    public UnlockScatterUpdateListener(UnlockScatter unlockScatter, TimeInterpolator interpolator, float startRadius, float endRadius, boolean fastStart, float startOffset, float endOffset) {
        this.scatter = unlockScatter;
        this.interpolator = interpolator;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.fastStart = fastStart;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PathInterpolator pathInterpolator = UnlockScatter.INTERPOLATOR;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        float interpolation = this.interpolator.getInterpolation(animatedFraction);
        this.scatter.progress = MathUtils.interpolate(this.endRadius, this.startRadius, interpolation, this.startRadius);
        // With fastStart, scale uses the raw fraction sped up to finish at 70% of the run. For
        // example, fraction 0.35 gives 0.5, and anything from 0.7 on gives 1.
        float interpolation2 = this.fastStart ? Math.min(1.0f, animatedFraction / 0.7f) : interpolation;
        // For example, startOffset 0.2, endOffset 1.2 and fraction 0.9 give 1.1, which is clamped
        // to 1.0.
        this.scatter.scale = Math.max(0.0f, Math.min(1.0f, (interpolation2 * (this.endOffset - this.startOffset)) + this.startOffset));
        this.scatter.notifyFollowers();
    }
}
