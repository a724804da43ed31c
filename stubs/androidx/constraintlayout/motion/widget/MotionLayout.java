/* Stand-in for androidx.constraintlayout.motion.widget.MotionLayout (SKELETON). */
package androidx.constraintlayout.motion.widget;

public class MotionLayout extends android.view.ViewGroup {

    public MotionLayout(android.content.Context context) {
        super(context);
    }

    public MotionLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
