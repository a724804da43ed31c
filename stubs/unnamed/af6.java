/* Stand-in for the Kotlin stdlib facade the code names af6: d = Throwable.addSuppressed, m = a cache directory made ready for use. */
package unnamed;

import java.io.File;

public final class af6 {
    private af6() {
    }

    public static void d(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** The directory, created when missing. */
    public static File m(File directory) {
        directory.mkdirs();
        return directory;
    }
}
