package unnamed;

import android.animation.TimeInterpolator;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ViewTransition {
    public long duration;
    public TimeInterpolator interpolator;
}
