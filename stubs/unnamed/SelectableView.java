package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SelectableView {
    public Drawable drawable;

    public void drawableStateChanged() {
    }

    public void onTouchEvent(MotionEvent motionEvent) {
    }

    public void postOnAnimation(DispatchTask2 dispatchTask2) {
    }

    public void setListSelectionHidden(boolean z) {
    }
}
