/*
 * Runs one of three unrelated jobs after layout, chosen by kind, and casts target to the type that
 * job needs. Any kind other than 23 and 24 is treated as the language-screen job, so the target
 * passed in must match the kind.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.talvelor.activites.HomeActivity;
import com.talvelor.activites.LanguageActivity;

/**
 * Tasks posted after layout: kind 23 starts the toolbar title's marquee, kind 24 opens the
 * premium offer on Home, kind 25 asks once on the language screen for notifications.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final byte kind;

    public PostedTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 23:
                ((View) this.target).setSelected(true);
                return;
            case 24: {
                HomeActivity activity = (HomeActivity) this.target;
                // The offer is skipped if Home is already closing or ads are removed or active.
                if (!activity.isFinishing() && !CommonUtils.isAdRemovedOrActive(activity)) {
                    new PremiumDialogController(activity).showDialog();
                }
                return;
            }
            default: {
                LanguageActivity activity = (LanguageActivity) this.target;
                if (!activity.askPermission || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The flag is cleared before the checks, so the request is made at most once, even
                // when permission is already granted or the API is below 33, where there is no
                // runtime prompt.
                activity.askPermission = false;
                if (Build.VERSION.SDK_INT < 33 || ReceiverRegistrar.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                    return;
                }
                activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
            }
        }
    }
}
