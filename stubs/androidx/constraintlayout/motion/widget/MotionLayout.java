/* Stand-in for androidx.constraintlayout.motion.widget.MotionLayout: a frame that keeps a transition progress. */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MotionLayout extends FrameLayout {
    /** The state to apply once the layout is attached. */
    public final StateCache H0 = new StateCache();
    private float progress;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        this.H0.progress = progress;
        requestLayout();
    }

    /** Progress set before the layout could take it. */
    public final class StateCache {
        float progress;

        public void apply() {
            setProgress(this.progress);
        }
    }
}
