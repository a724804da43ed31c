package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The default preferences, as the pattern screens ask for them. */
public final class PreferenceHelper {

    public static SharedPreferences getPrefs(Context context) {
        return PrefsProvider.get(context);
    }
}
