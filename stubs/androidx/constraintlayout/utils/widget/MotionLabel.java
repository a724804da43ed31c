/* Stand-in for androidx.constraintlayout.utils.widget.MotionLabel (SKELETON). */
package androidx.constraintlayout.utils.widget;

public class MotionLabel extends android.view.View {

    public MotionLabel(android.content.Context context) {
        super(context);
    }

    public MotionLabel(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
