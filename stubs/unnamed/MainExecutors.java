/* Stand-in for com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD. */
package unnamed;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor mainThread = TaskExecutors.MAIN_THREAD;
}
