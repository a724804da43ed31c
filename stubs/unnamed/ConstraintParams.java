/* Stand-in for ConstraintLayout.LayoutParams: margin params with the chain weight the lock
 * screen sets. */
package unnamed;

import android.view.ViewGroup;

public class ConstraintParams extends ViewGroup.MarginLayoutParams {
    public float verticalWeight = -1f;

    public ConstraintParams(int width, int height) {
        super(width, height);
    }

    public ConstraintParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
