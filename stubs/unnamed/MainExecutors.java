/* Stand-in for com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD and ContextCompat.getMainExecutor. */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor mainThread = TaskExecutors.MAIN_THREAD;

    /** The context's main-thread executor (API 28+). */
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
