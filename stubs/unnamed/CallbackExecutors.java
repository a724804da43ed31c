/* Stand-in for com.bumptech.glide.util.Executors: where request callbacks run. */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    public static final Executor DIRECT = TaskExecutors.DIRECT;
    public static final Executor defaultExecutor = TaskExecutors.MAIN_THREAD;
}
