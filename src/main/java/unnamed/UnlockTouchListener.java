package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvelor.services.MAccessibilityService;

/**
 * Follows an unlock drag claimed by UnlockDragHostImpl: the lock-screen views scatter with the
 * finger, and the release goes to handleTouchRelease.
 */
public final class UnlockTouchListener implements View.OnTouchListener {
    public final MAccessibilityService service;
    public final byte kind;
    public float lastY;
    public long lastTime;

    public UnlockTouchListener(MAccessibilityService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MAccessibilityService service = this.service;
        if (!service.isDragging) return false;
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                long now = SystemClock.uptimeMillis();
                // Velocity in px per ms, upwards positive.
                if (now > this.lastTime) service.dragVelocity = (this.lastY - rawY) / (now - this.lastTime);
                this.lastY = rawY;
                this.lastTime = now;
                service.dragDistance = Math.max(0f, service.touchStartY - rawY);
                // The scatter follows the finger over a third of the screen height.
                float span = Math.max(1f, view.getHeight() / 3f);
                float progress = Math.min(1f, service.dragDistance / span);
                service.unlockScatter.progress = progress;
                service.unlockScatter.scale = 1f - progress;
                service.unlockScatter.notifyFollowers();
                return true;
            }
            case MotionEvent.ACTION_UP:
                service.dragDistance = Math.max(0f, service.touchStartY - rawY);
                service.hasTouchDown = false;
                service.handleTouchRelease(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                service.hasTouchDown = false;
                service.handleTouchRelease(true);
                return true;
            default:
                this.lastY = rawY;
                this.lastTime = SystemClock.uptimeMillis();
                return true;
        }
    }
}
