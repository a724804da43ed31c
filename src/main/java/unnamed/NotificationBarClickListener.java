package unnamed;

import android.view.View;

import com.talvelor.entity.Notification;
import com.talvelor.views.LockScreenView;

/**
 * A tap on an icon of the themed notifications bar opens that notification after the unlock.
 */
public final class NotificationBarClickListener implements View.OnClickListener {
    public final LockScreenView lockScreenView;
    public final Notification notification;

    public NotificationBarClickListener(LockScreenView lockScreenView, Notification notification) {
        this.lockScreenView = lockScreenView;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        if (this.notification.pendingIntent != null) {
            this.lockScreenView.service.pendingUnlockIntent = this.notification.pendingIntent;
        }
        this.lockScreenView.service.toggleLockPanel();
    }
}
