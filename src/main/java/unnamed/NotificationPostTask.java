package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import com.talvelor.views.LockScreenView;

/**
 * Hands a notification to the lock screen on the UI thread once its images were decoded in the
 * background (any of them may be null).
 */
public final class NotificationPostTask implements Runnable {
    public final LockScreenView view;
    public final Intent intent;
    public final Bitmap icon;
    public final Bitmap smallIcon;
    public final Bitmap senderIcon;
    public final Bitmap picture;

    public NotificationPostTask(LockScreenView view, Intent intent, Bitmap icon, Bitmap smallIcon, Bitmap senderIcon, Bitmap picture) {
        this.view = view;
        this.intent = intent;
        this.icon = icon;
        this.smallIcon = smallIcon;
        this.senderIcon = senderIcon;
        this.picture = picture;
    }

    @Override
    public void run() {
        this.view.onNotificationReceived(this.intent, this.icon, this.smallIcon, this.senderIcon, this.picture);
    }
}
