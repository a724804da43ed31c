/* Stand-in for the Mobile Ads SDK's logger: messages go to the Android log under "Ads". */
package unnamed;

import android.util.Log;

public class AppLogger {
    public static int level;
    public static int logLevel;

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void logException(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Exception error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
