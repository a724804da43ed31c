package unnamed;

import android.view.animation.PathInterpolator;

/**
 * Shared easing curves of the lock screen.
 */
public final class Interpolators {
    /** Ease in-out for panels and snap-backs. */
    public static final PathInterpolator SMOOTH = new PathInterpolator(0.2f, 0f, 0f, 1f);
    /** Standard motion for cards. */
    public static final PathInterpolator STANDARD = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    /** Fast start, long ease-out for entering cards. */
    public static final PathInterpolator ENTER = new PathInterpolator(0.05f, 0.7f, 0.1f, 1f);
}
