package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;

/**
 * Closes the system shade over which the lock screen is shown.
 */
public final class SystemUiHelper {

    /** With show false the notification shade is dismissed (API 31 and up). */
    public static void apply(AccessibilityService service, boolean show) {
        if (!show && Build.VERSION.SDK_INT >= 31) {
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE);
        }
    }
}
