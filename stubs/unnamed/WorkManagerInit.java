/* Stand-in for the work scheduler's start call that StartupTask names; only the members it uses. */
package unnamed;

import android.content.Context;

public class WorkManagerInit {
    /** Starts the scheduler, which needs its instance made first. */
    public static void initialize(Context context) {
        synchronized (WorkManagerHolder.LOCK) {
            if (WorkManagerHolder.defaultInstance == null && WorkManagerHolder.delegatedInstance == null) {
                throw new IllegalStateException("WorkManager is not initialized properly");
            }
        }
    }
}
