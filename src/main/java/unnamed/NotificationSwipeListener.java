package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.talvelor.views.LockScreenView;

/**
 * A fast upward fling over a notification list that is already at its end unlocks, as a fling on
 * the free lock screen does.
 */
public final class NotificationSwipeListener extends GestureDetector.SimpleOnGestureListener {
    public final LockScreenView lockScreenView;
    public final View list;
    public final boolean[] swiped;

    public NotificationSwipeListener(LockScreenView lockScreenView, View list, boolean[] swiped) {
        this.lockScreenView = lockScreenView;
        this.list = list;
        this.swiped = swiped;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float minVelocity = 1000f * this.list.getResources().getDisplayMetrics().density;
        if (velocityY < -minVelocity && Math.abs(velocityY) > Math.abs(velocityX) && !this.list.canScrollVertically(1)) {
            this.swiped[0] = true;
            this.lockScreenView.service.toggleLockPanel();
            return true;
        }
        return false;
    }
}
