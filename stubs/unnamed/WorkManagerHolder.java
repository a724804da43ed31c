/* Stand-in for the work scheduler's instance holder that StartupTask names; only the members it uses.
 * No work is enqueued by the app, so the instance only holds the context. */
package unnamed;

import android.content.Context;

public class WorkManagerHolder {
    public static final Object LOCK = new Object();
    public static WorkManagerHolder defaultInstance;
    public static WorkManagerHolder delegatedInstance;

    public final Context context;

    public WorkManagerHolder(Context context) {
        this.context = context;
    }

    /** Creates the one instance; a second call is an error, as the scheduler allows one. */
    public static void initialize(Context context, WorkSettings settings) {
        synchronized (LOCK) {
            if (defaultInstance != null) {
                throw new IllegalStateException("WorkManager is already initialized");
            }
            defaultInstance = new WorkManagerHolder(context.getApplicationContext());
        }
    }
}
