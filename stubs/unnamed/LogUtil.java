/* Stand-in for media3's Log helper: warnings go to the Android log. */
package unnamed;

import android.util.Log;

public class LogUtil {
    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
