/* Stand-in for a library internal that StartupTask name; only the members they use. */
package unnamed;

import android.content.Context;

public class AppLocaleStore {
    public static Object applied;
    public static LocaleListCompat stored;

    public static void applyStored(Context context) {
    }

    public static Object getLocaleManager() {
        return null;
    }
}
