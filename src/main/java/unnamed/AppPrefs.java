package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The launcher widgets' preferences file, as WidgetPrefs gives it. */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static SharedPreferences of(Context context) {
        return WidgetPrefs.of(context);
    }
}
