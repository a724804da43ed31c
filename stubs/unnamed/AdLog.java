/* Stands in for the Mobile Ads SDK's internal logger, as the code names it. */
package unnamed;

import android.util.Log;

/** Writes the ads code's warnings and errors to the log under one tag. */
public final class AdLog {
    public static int level = Log.WARN;

    private AdLog() {
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
