/* Stand-in for androidx.appcompat.app.AppCompatDelegate's per-app locales. From API 33 the
 * platform LocaleManager keeps them; below, the requested locales are kept here, stored in the
 * "app_locales" preferences (so they outlive the process) and applied to the app's resources and
 * each activity created after (ActivitySetup). */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.talvelor.application.LauncherApp;

import java.util.Locale;

public final class LocaleDelegate {
    public static final Object lock = new Object();
    public static final DelegateQueue queue = new DelegateQueue();
    public static AppLocales requestedLocales;

    /** The platform LocaleManager (API 33+) of the application; null without one. */
    public static Object getLocaleManager() {
        LauncherApp app = LauncherApp.getInstance();
        if (app == null || Build.VERSION.SDK_INT < 33) {
            return null;
        }
        return app.getSystemService(Context.LOCALE_SERVICE);
    }

    /** Stores the requested locales and applies them to the application's resources. */
    public static void applyLocales() {
        final LauncherApp app = LauncherApp.getInstance();
        final AppLocales locales = requestedLocales;
        if (app == null || locales == null) {
            return;
        }
        app.getSharedPreferences("app_locales", Context.MODE_PRIVATE).edit().putString("tags", locales.toLanguageTags()).apply();
        apply(app, locales);
    }

    /** The stored locales, read once per process. */
    public static AppLocales stored(Context context) {
        if (requestedLocales == null) {
            String tags = context.getApplicationContext().getSharedPreferences("app_locales", Context.MODE_PRIVATE).getString("tags", "");
            requestedLocales = AppLocales.forLanguageTags(tags);
        }
        return requestedLocales;
    }

    public static void apply(Context context, AppLocales locales) {
        if (locales == null || locales.isEmpty()) {
            return;
        }
        Locale first = locales.impl.locales.get(0);
        Locale.setDefault(first);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocales(locales.impl.locales);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
