/* Stand-in for androidx.constraintlayout.helper.widget.Carousel: a helper view tied to the MotionLayout it drives. */
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.constraintlayout.motion.widget.MotionLayout;

public class Carousel extends View {
    /** The MotionLayout the carousel moves. */
    public MotionLayout C;

    public Carousel(Context context) {
        super(context);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof MotionLayout) {
            this.C = (MotionLayout) getParent();
        }
    }
}
