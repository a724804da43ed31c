/*
 * Starts a LaunchRequest in the background when the LAUNCH_ENABLED flag is on, and does nothing
 * otherwise. Each call picks its executor from the flags: the shared default, or a new thread pool
 * when CUSTOM_POOL_ENABLED is set. It then runs a TaskRunnable2 holding this launcher, the context
 * and the request on that executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorLauncher {
    public final ExecutorConfig registry;
    public final ServiceConfig threadFactory;

    public ExecutorLauncher(ExecutorConfig executorConfig, ServiceConfig serviceConfig) {
        this.registry = executorConfig;
        this.threadFactory = serviceConfig;
    }

    public final void launch(Context context, LaunchRequest launchRequest) {
        FlagStore flags = AdsSdk.INSTANCE.flags;
        if (!((Boolean) flags.read(AdFlags.LAUNCH_ENABLED)).booleanValue()) {
            return;
        }
        Executor executor = BackgroundExecutors.DEFAULT;
        if (((Boolean) flags.read(AdFlags.CUSTOM_POOL_ENABLED)).booleanValue()) {
            PoolPolicy policy = new PoolPolicy(((Integer) flags.read(AdFlags.POOL_LIMIT)).intValue());
            int poolSize = ((Integer) flags.read(AdFlags.POOL_SIZE)).intValue();
            // Core and maximum size are both poolSize and the queue is unbounded, so extra tasks
            // wait instead of adding threads. The core timeout lets idle threads end after 10
            // seconds. A fresh pool is built on every call.
            executor = new ThreadPoolExecutor(poolSize, poolSize, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), policy);
            ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        }
        executor.execute(new TaskRunnable2(this, context, launchRequest, (byte) 15));
    }
}
