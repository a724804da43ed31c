package unnamed;

import android.service.notification.StatusBarNotification;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PendingNotification {
    public boolean isUpdate;
    public StatusBarNotification notification;
}
