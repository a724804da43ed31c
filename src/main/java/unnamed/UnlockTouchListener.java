package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.StatusBarParentView;

/**
 * The overlay root's touches: an upward drag on the lock screen becomes an unlock drag (through
 * the root's UnlockDragHost), the lock-screen views scatter with the finger, and the release goes
 * to handleTouchRelease.
 */
public final class UnlockTouchListener implements View.OnTouchListener {
    public final MAccessibilityService service;
    public final byte kind;
    public float downY;
    public float lastY;
    public long lastTime;

    public UnlockTouchListener(MAccessibilityService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MAccessibilityService service = this.service;
        float rawY = event.getRawY();
        if (!service.isDragging) {
            // A drag that starts on the bare lock screen (no child took the touch) is claimed
            // here, on the same terms as the overlay root claims one from a child.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.downY = rawY;
                this.lastY = rawY;
                this.lastTime = SystemClock.uptimeMillis();
                return false;
            }
            StatusBarParentView.UnlockDragHost host = service.statusBarView != null ? service.statusBarView.dragHost : null;
            if (event.getActionMasked() != MotionEvent.ACTION_MOVE || host == null
                    || this.downY - rawY <= ViewConfiguration.get(view.getContext()).getScaledTouchSlop() || !host.canDrag()) {
                return false;
            }
            host.onDrag(this.downY);
        }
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
