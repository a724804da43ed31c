/* Stand-in for ConstraintLayout.LayoutParams: margin params with the chain weight the lock
 * screen sets (RelativeLayout params, as the ConstraintLayout stand-in places by those rules). */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ConstraintParams extends RelativeLayout.LayoutParams {
    public float verticalWeight = -1f;

    public ConstraintParams(int width, int height) {
        super(width, height);
    }

    public ConstraintParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ConstraintParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
