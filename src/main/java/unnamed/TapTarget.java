package unnamed;

import android.graphics.RectF;

/** A tappable region of a rendered widget: bounds as fractions of the inner area, and the action it runs. */
public final class TapTarget {
    public final RectF bounds;
    public final String action;

    public TapTarget(RectF bounds, String action) {
        this.bounds = bounds;
        this.action = action;
    }
}
