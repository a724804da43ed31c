package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds a view's touches to a gesture detector. On the lock-screen root the touches then go on to
 * the unlock drag; on a list the touch is consumed once the detector saw a swipe.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final UnlockTouchListener next;
    public final boolean[] swiped;

    public GestureTouchListener(GestureDetector detector, UnlockTouchListener next) {
        this.detector = detector;
        this.next = next;
        this.swiped = null;
    }

    public GestureTouchListener(boolean[] swiped, GestureDetector detector) {
        this.detector = detector;
        this.next = null;
        this.swiped = swiped;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.swiped != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) this.swiped[0] = false;
        boolean detected = this.detector.onTouchEvent(event);
        // On the root the detector keeps the touch (for the long press) and the drag may take it.
        if (this.next != null) return this.next.onTouch(view, event) || detected;
        return this.swiped[0];
    }
}
