package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AppLocaleStore {
    public static Object applied;
    public static LocaleListCompat stored;

    public static void applyStored(Context context) {
    }

    public static Object getLocaleManager() {
        return null;
    }
}
