package unnamed;

import android.app.Activity;
import android.app.PendingIntent;

/**
 * Home's in-app update flow: the update manager, the launcher that starts Play's update screen,
 * and the install-state listener. Play offers no update in this build, so the flow starts only
 * when an update is reported.
 */
public final class UpdateHelper {
    public Activity activity;
    public Object updateManager;
    public ResultLauncher updateLauncher;
    public Object installListener;

    public final boolean isActive() {
        return this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed();
    }

    /** type 1 immediate, 0 flexible: Play's screen is started for a result through the launcher. */
    public final void startUpdate(UpdateInfo info, int type) {
        PendingIntent intent = type == 1 ? info.immediateIntent : info.flexibleIntent;
        if (intent == null || this.updateLauncher == null || !this.isActive()) {
            return;
        }
        this.updateLauncher.launch(intent.getIntentSender(), null);
    }

    /** A flexible update finished downloading: it is installed now. */
    public final void onDownloaded() {
        if (this.updateManager != null) {
            ((UpdateManager) this.updateManager).completeUpdate();
        }
    }
}
