package unnamed;

import android.widget.Toast;

import com.silky.studio.os13.lock.R;
import com.talvelor.motion.MotionPreviewActivity;

/**
 * The end of applying a motion wallpaper to the lock screen, on the UI thread. choice is the
 * apply dialog's option: 1 lock screen only, 2 both screens, where the home screen follows now.
 */
public final class MotionApplyResultTask implements Runnable {
    public final MotionPreviewActivity activity;
    public final boolean success;
    public final int choice;
    public final MotionItem item;

    public MotionApplyResultTask(MotionPreviewActivity activity, boolean success, int choice, MotionItem item) {
        this.activity = activity;
        this.success = success;
        this.choice = choice;
        this.item = item;
    }

    @Override
    public void run() {
        MotionPreviewActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!this.success) {
            activity.setBusy(false);
            Toast.makeText(activity, R.string.motion_load_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.choice == 2) {
            // applyMotion ends the busy state itself, or leaves it to the chooser's result.
            activity.applyMotion(this.item);
            return;
        }
        activity.setBusy(false);
    }
}
