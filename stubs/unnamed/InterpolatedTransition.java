/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class InterpolatedTransition {
    public ValueAnimator animator;
    public TimeInterpolator interpolator;
    public TransitionProgress progressState;
}
