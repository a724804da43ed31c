package unnamed;

import java.io.File;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ErrorListener2 {
    public static void logFileIssue(File file, String str) {
    }

    public static void reportFailure() {
    }
}
