package unnamed;

import android.service.notification.StatusBarNotification;

/**
 * A notification the listener service holds back for a short delay before the lock screen gets
 * it; a later post with the same key replaces it, so bursts of updates reach the screen once.
 */
public final class PendingNotification {
    public StatusBarNotification notification;
    /** True for a posted or updated notification, false for a removed one. */
    public boolean isUpdate;
}
