/* Stand-in for a library internal that AndroidCompat, DispatchTask2, PopupController, SpinnerSelectionListener name; only the members they use. */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class SelectableView {
    public Drawable drawable;

    public void drawableStateChanged() {
    }

    public boolean isSelectedChildViewEnabled() {
        return false;
    }

    public void onTouchEvent(MotionEvent motionEvent) {
    }

    public void postOnAnimation(DispatchTask2 dispatchTask2) {
    }

    public void setListSelectionHidden(boolean z) {
    }

    public void setSelectedChildViewEnabled(boolean z) {
    }
}
