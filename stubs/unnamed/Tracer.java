/* Stand-in for the work library's trace helper (TaskRunner2 kind 7 opens a section around an
 * operation when tracing is on). */
package unnamed;

import android.os.Trace;

public final class Tracer {
    private Tracer() {
    }

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    /** Section names are cut to the 127 characters the platform allows. */
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
