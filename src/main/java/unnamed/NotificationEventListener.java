package unnamed;

/**
 * Told when a notification row was tapped; the row's intent is already parked on the service.
 */
public interface NotificationEventListener {
    void onNotificationClicked();
}
