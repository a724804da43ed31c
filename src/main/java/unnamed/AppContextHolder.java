package unnamed;

import android.app.Application;
import android.content.Context;

/** The application context for the launcher widgets' code, set by AppBootstrap. */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }

    public static void attach(Application app) {
        if (context == null) {
            context = app.getApplicationContext();
        }
    }
}
