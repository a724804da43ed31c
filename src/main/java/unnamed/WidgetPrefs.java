package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one preferences file of the launcher widgets: bindings (binding_widget_, binding_version_,
 * widget_fit_ plus the widget id) and the pending pin. PrefsUtil, BindingPrefs and AppPrefs hand
 * out the same file, so a value written through one is read through the others.
 */
public final class WidgetPrefs {
    public static final String FILE = "launcher_widgets";

    private WidgetPrefs() {
    }

    public static SharedPreferences of(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
