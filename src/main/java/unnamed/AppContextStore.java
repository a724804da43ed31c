package unnamed;

import android.content.Context;

/** The application context, kept for code that has none at hand. */
public final class AppContextStore {
    public static final AppContextStore INSTANCE = new AppContextStore();
    public static Context context;

    private AppContextStore() {
    }
}
