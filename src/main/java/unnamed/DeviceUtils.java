package unnamed;

import android.app.ActivityManager;

/** Device checks for the purchase flow. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** No purchase is started while an automated UI exerciser (monkey) drives the app. */
    public static boolean isPurchaseBlocked() {
        return ActivityManager.isUserAMonkey();
    }
}
