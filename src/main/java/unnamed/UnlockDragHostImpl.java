package unnamed;

import android.os.SystemClock;

import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.StatusBarParentView;

/**
 * Lets the overlay root claim upward drags on the lock screen as unlock drags.
 */
public final class UnlockDragHostImpl implements StatusBarParentView.UnlockDragHost {
    public final MAccessibilityService service;

    public UnlockDragHostImpl(MAccessibilityService service) {
        this.service = service;
    }

    /** Only the lock screen itself can be dragged away, not the PIN panel or the editor. */
    @Override
    public final boolean canDrag() {
        MAccessibilityService service = this.service;
        if (service.isDragging || !service.isControlCenterVisible()) return false;
        return service.lockScreenView == null || service.lockScreenView.editor == null
                || !service.lockScreenView.editor.isEditing;
    }

    @Override
    public final void onDrag(float downY) {
        MAccessibilityService service = this.service;
        service.isDragging = true;
        service.hasTouchDown = true;
        service.touchStartY = downY;
        service.touchDownTime = SystemClock.uptimeMillis();
        service.dragDistance = 0f;
        service.dragVelocity = 0f;
        service.prepareScatter();
    }
}
