/* Stand-in for ConstraintLayout.LayoutParams as the editor's clock frame carries them. */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ClockLayoutParams extends ConstraintParams {
    public ClockLayoutParams(int width, int height) {
        super(width, height);
    }

    public ClockLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ClockLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
