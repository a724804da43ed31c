package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The widget style settings: which style preset is chosen (widget_preset in the widgets' file). */
public final class SettingsCache {
    public static final Object LOCK = new Object();
    public static volatile SettingsCache instance;

    public final PrefValue currentWidgetKey;

    public SettingsCache(Context context) {
        this.currentWidgetKey = new PrefValue(WidgetPrefs.of(context), "widget_preset");
    }

    /** A string setting read when asked, so a change shows on the next render. */
    public static final class PrefValue {
        public final SharedPreferences prefs;
        public final String key;

        public PrefValue(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public Object getValue() {
            return this.prefs.getString(this.key, null);
        }
    }
}
