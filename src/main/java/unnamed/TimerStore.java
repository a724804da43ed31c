package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The timer widget's state (timer_ends_at, elapsedRealtime); prefs is set once the app starts. */
public final class TimerStore {
    public static volatile SharedPreferences prefs;

    private TimerStore() {
    }

    public static SharedPreferences prefs(Context context) {
        if (prefs == null) {
            prefs = WidgetPrefs.of(context);
        }
        return prefs;
    }
}
