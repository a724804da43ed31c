/* Stand-in for androidx.constraintlayout.utils.widget.MotionLabel: a label with a rounded outline (roundness fraction s, corner radius t). */
package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MotionLabel extends View {
    public float s;
    public float t;

    public MotionLabel(Context context) {
        super(context);
    }

    public MotionLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
