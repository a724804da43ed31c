/* Stand-in for the start-up profile installer that StartupTask (kind 9) names as TaskRunner; that name is
 * one of the app's merged runnables here. There is no runtime profile to write under this host. */
package unnamed;

import android.content.Context;

public final class ProfileWriter {
    /** Diagnostics sink used when the caller gives none. */
    public static final Object defaultOptions = new Object();

    public static void start(Context context, Object executor, Object diagnostics, boolean force) {
    }
}
