package unnamed;

import com.talvelor.views.ListBounce;
import com.talvelor.views.LockScreenView;

/**
 * The small bounce of the notification list when the lock screen appears.
 */
public final class BounceRunnable implements Runnable {
    public final LockScreenView lockScreenView;

    public BounceRunnable(LockScreenView lockScreenView) {
        this.lockScreenView = lockScreenView;
    }

    @Override
    public final void run() {
        ListBounce bounce = this.lockScreenView.listBounce;
        if (bounce == null) return;
        bounce.offset = 24f * bounce.density;
        bounce.updateChildren();
        bounce.startBounce();
    }
}
