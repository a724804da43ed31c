package unnamed;

import android.content.Context;

/** Whether a store theme (rather than the default look) is applied to the lock screen. */
public final class ThemeSettings {
    public static final String KEY_APPLIED = "THEME_APPLIED";

    public static void setApplied(Context context, boolean applied) {
        PrefsProvider.get(context).edit().putBoolean(KEY_APPLIED, applied).apply();
    }

    public static boolean isApplied(Context context) {
        return PrefsProvider.get(context).getBoolean(KEY_APPLIED, false);
    }

    /**
     * The settings revision widget previews are keyed by (ThemeWidgetHelper): GrantActivity raises
     * it when a widget permission changes, so cached previews are drawn again.
     */
    public static int revision() {
        return Defaults2.DEFAULT.get();
    }
}
