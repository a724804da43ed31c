/* Stand-in for the embedded libraries' state-check and file-issue helpers. */
package unnamed;

import android.util.Log;

import java.io.File;

public class ErrorListener2 {
    public static void logFileIssue(File file, String prefix) {
        Log.w("ErrorListener", prefix + file);
    }

    public static void reportFailure() {
        throw new IllegalStateException();
    }
}
