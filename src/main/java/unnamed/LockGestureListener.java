/*
 * Turns a long press anywhere on the lock screen into edit mode, entered with the view's root
 * view.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.talvelor.views.LockScreenView;

/**
 * Gestures on the lock screen itself: a long press opens the in-place editor.
 */
public final class LockGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LockScreenView lockScreenView;
    public final byte kind;

    public LockGestureListener(LockScreenView lockScreenView, byte kind) {
        this.lockScreenView = lockScreenView;
        this.kind = kind;
    }

    /**
     * Claiming the down event keeps the touch stream coming, so the long press can be detected.
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        this.lockScreenView.enterEditMode(this.lockScreenView.rootView);
    }
}
