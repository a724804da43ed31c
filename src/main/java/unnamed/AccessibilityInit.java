package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the gesture switch ("CONTROL_GESTURE") in step with the accessibility service, which it
 * needs, and tells whether the first setup is done (a theme applied).
 */
public final class AccessibilityInit {
    public static volatile boolean initialized;

    /** Once per process. */
    public static void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        sync(context);
    }

    /** Without the service the gesture control is off. */
    public static void sync(Context context) {
        if (!AppUtils.isAccessibilityServiceEnabled(context)
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("CONTROL_GESTURE", false)) {
            AppUtils.setGestureControl(context, false);
        }
    }

    /** The service is on: the gesture control goes on with it. */
    public static void start(Context context) {
        if (AppUtils.isAccessibilityServiceEnabled(context)) {
            AppUtils.setGestureControl(context, true);
        }
    }

    public static boolean isSetupDone(Context context) {
        return PrefsProvider.get(context).getString("applied_theme_json", null) != null;
    }
}
