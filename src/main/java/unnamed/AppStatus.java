/*
 * Every method forwards unchanged to the matching LockSettings call, so reads and writes land
 * wherever LockSettings keeps these flags.
 */
package unnamed;

import android.content.Context;

/** The PIN, pattern and vibration flags as the security screens and the lock view read them. */
public final class AppStatus {

    public static boolean isEnabled(Context context) {
        return LockSettings.isLockEnabled(context);
    }

    /**
     * The key names the setting to check and is passed straight through.
     */
    public static boolean isEnabled(Context context, String key) {
        return LockSettings.isEnabled(context, key);
    }

    public static boolean isPasscodeEnabled(Context context) {
        return LockSettings.isPinEnabled(context);
    }

    /**
     * The flag comes first and the context second, matching LockSettings.setPinEnabled.
     */
    public static void setPasscodeEnabled(boolean enabled, Context context) {
        LockSettings.setPinEnabled(enabled, context);
    }

    public static boolean isPatternEnabled(Context context) {
        return LockSettings.isPatternEnabled(context);
    }

    public static void setPatternEnabled(boolean enabled, Context context) {
        LockSettings.setPatternEnabled(enabled, context);
    }

    public static boolean isVibrationEnabled(Context context) {
        return LockSettings.isVibrationEnabled(context);
    }
}
