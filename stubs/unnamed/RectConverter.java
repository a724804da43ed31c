/* Stand-in for Compose's conversion of its geometry Rect to an android.graphics.RectF. */
package unnamed;

import android.graphics.RectF;

public class RectConverter {
    public static RectF toRectF(BoundsRect bounds) {
        return new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
