package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The launcher widgets' preferences file, as WidgetPrefs gives it. */
public final class BindingPrefs {
    private BindingPrefs() {
    }

    public static SharedPreferences prefs(Context context) {
        return WidgetPrefs.of(context);
    }
}
