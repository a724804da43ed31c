/* Stand-in for a library internal that SuspendAction name; only the members they use. */
package unnamed;

import android.animation.TimeInterpolator;

public class ViewTransition {
    public long duration;
    public TimeInterpolator interpolator;
}
