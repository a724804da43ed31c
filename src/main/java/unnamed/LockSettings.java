package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock screen's switches in the default preferences: whether the lock is on, the PIN and
 * pattern flags, vibration and the per-element options of the customize screen.
 */
public final class LockSettings {

    /** On while the lock screen should show; the service switch writes the same flag. */
    public static final String KEY_LOCK_ENABLED = "Lockscreen";
    public static final String KEY_PASSCODE = "IS_PASSCODE_ENABLED";
    public static final String KEY_PATTERN = "IS_PATTERN_ENABLED";
    public static final String KEY_VIBRATION = "VIBRATION";

    public static SharedPreferences prefs(Context context) {
        return PrefsProvider.get(context);
    }

    /** The elements are shown until switched off; compact notifications start off. */
    public static boolean isEnabled(Context context, String key) {
        return prefs(context).getBoolean(key, !"COMPACT_NOTIFICATIONS".equals(key));
    }

    public static boolean isOptionEnabled(Context context, String key) {
        return isEnabled(context, key);
    }

    public static void setOption(Context context, String key, boolean enabled) {
        prefs(context).edit().putBoolean(key, enabled).apply();
    }

    public static boolean isLockEnabled(Context context) {
        return prefs(context).getBoolean(KEY_LOCK_ENABLED, false);
    }

    public static boolean isLockscreenEnabled(Context context) {
        return isLockEnabled(context);
    }

    /** A theme was applied with the lock switched on. */
    public static boolean isConfigured(Context context) {
        return isLockEnabled(context);
    }

    public static void setLockscreenEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_LOCK_ENABLED, enabled).apply();
    }

    public static void setEnabled(Context context, boolean enabled) {
        setLockscreenEnabled(context, enabled);
    }

    /** Turning the service off turns the lock off. */
    public static void setServiceEnabled(Context context, boolean enabled) {
        setLockscreenEnabled(context, enabled);
    }

    public static boolean isPinEnabled(Context context) {
        return prefs(context).getBoolean(KEY_PASSCODE, false);
    }

    public static boolean isPinLock(Context context) {
        return isPinEnabled(context);
    }

    public static boolean isPatternEnabled(Context context) {
        return prefs(context).getBoolean(KEY_PATTERN, false);
    }

    public static boolean isPatternLock(Context context) {
        return isPatternEnabled(context);
    }

    public static void setPinEnabled(boolean enabled, Context context) {
        prefs(context).edit().putBoolean(KEY_PASSCODE, enabled).apply();
    }

    public static void setPatternEnabled(boolean enabled, Context context) {
        prefs(context).edit().putBoolean(KEY_PATTERN, enabled).apply();
    }

    public static boolean isVibrationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_VIBRATION, true);
    }

    public static boolean isVibrateEnabled(Context context) {
        return isVibrationEnabled(context);
    }

    public static void setVibrationEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_VIBRATION, enabled).apply();
    }

    /**
     * Compose's LaunchedEffect as the widget profile editor calls it (type only: the editor has no
     * running composition); the effect is run once for the call.
     */
    public static void launchedEffect(BoundsPair key1, Integer key2, BinaryFunction effect, DrawScope composer) {
        effect.apply(null, null);
    }

    /** Compose's Image as the widget profile editor calls it (type only: nothing is drawn). */
    public static void image(BitmapPainter painter, String contentDescription, Modifier modifier, ContentAlignment contentScale,
                             DrawScope composer, int changed, int defaults) {
    }
}
