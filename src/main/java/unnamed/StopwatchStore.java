package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The stopwatch widget's state (stopwatch_running, stopwatch_started_at, stopwatch_accumulated); prefs is set once the app starts. */
public final class StopwatchStore {
    public static volatile SharedPreferences prefs;

    private StopwatchStore() {
    }

    public static SharedPreferences prefs(Context context) {
        if (prefs == null) {
            prefs = WidgetPrefs.of(context);
        }
        return prefs;
    }
}
