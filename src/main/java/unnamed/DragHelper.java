/*
 * Swipes are matched to the notification at the holder's binding position. A row that may not be
 * cleared stays in the list and only the adapter is refreshed. A clearable one is removed from the
 * list first, then cancelled through the running NotificationService together with the keys in its
 * keyMap. The notification adapter and the other lock-screen views are refreshed after that.
 */
package unnamed;

import com.talvelor.entity.Notification;
import com.talvelor.services.NotificationService;
import com.talvelor.views.LockScreenView;

/**
 * Swipe to dismiss on the lock-screen list: a clearable notification (with its grouped children)
 * leaves the list and is cancelled at the system.
 */
public final class DragHelper extends DragCallback {
    public final LockScreenView lockScreenView;

    public DragHelper(LockScreenView lockScreenView, byte kind) {
        super(lockScreenView, kind);
        this.lockScreenView = lockScreenView;
    }

    @Override
    public final void onSwiped(ViewHolder holder, int direction) {
        LockScreenView lockScreenView = this.lockScreenView;
        int position = holder.getBindingPosition();
        // A position that is negative or past the end of the list (such as an unbound holder) is
        // ignored.
        if (position < 0 || position >= lockScreenView.notifications.size()) return;
        Notification notification = (Notification) lockScreenView.notifications.get(position);
        if (!notification.isClearable) {
            // Nothing is removed, so refreshing just redraws the list as it was.
            lockScreenView.notificationAdapter.refresh();
            return;
        }
        // The list changes even when no service is running or cancelling throws, so the lock
        // screen stays in step with the swipe.
        lockScreenView.notifications.remove(position);
        NotificationService service = NotificationService.instance;
        if (service != null) {
            try {
                // Each grouped child is cancelled by its own key; an exception stops the remaining
                // cancels, but the refreshes below still run.
                service.cancelNotification(notification.key);
                for (String key : notification.keyMap.keySet()) service.cancelNotification(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lockScreenView.notificationAdapter.refresh();
        // The card and left shortcut adapters may be null, so only the ones that exist are
        // refreshed.
        if (lockScreenView.cardAdapter != null) lockScreenView.cardAdapter.refresh();
        if (lockScreenView.shortcutAdapterLeft != null) lockScreenView.shortcutAdapterLeft.refresh();
        lockScreenView.updateNotificationCard();
        lockScreenView.updateNotificationsBar();
    }
}
