/* Stand-in for the embedded libraries' precondition helpers: a failed check throws with its message. */
package unnamed;

import android.util.Log;

public class Errors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void logFailure(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        Log.w("Errors", message);
    }
}
