package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences file. The applied theme, the lock options and the user's name and
 * picture all live there, so every reader and writer goes through this one name.
 */
public final class PrefsProvider {

    public static String prefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getPrefsName(Context context) {
        return prefsName(context);
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(prefsName(context), Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(Context context) {
        return get(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return get(context);
    }
}
