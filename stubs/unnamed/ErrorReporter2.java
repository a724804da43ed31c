/* Stand-in for the embedded libraries' precondition and crash-report helpers: the static checks
 * throw as the libraries' own do, and a reporter instance logs what it is handed. */
package unnamed;

import android.util.Log;

public class ErrorReporter2 {
    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void failWith(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** Two components offer the same type. */
    public static void report(ComponentName2 name, String separator, String message) {
        throw new IllegalArgumentException(message + name + separator);
    }

    public void report(String where, Throwable error) {
        Log.e("ErrorReporter", where, error);
    }

    public void report(int code, long value, Exception error) {
        Log.e("ErrorReporter", "code " + code + " (" + value + ")", error);
    }
}
