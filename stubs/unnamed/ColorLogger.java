/* Stand-in for the Compose colour helpers' logger: the message goes to the Android log. */
package unnamed;

import android.util.Log;

public class ColorLogger {
    public static void log(String message) {
        Log.w("ColorSpaces", message);
    }
}
