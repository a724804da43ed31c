/*
 * Lets a scheduled thread pool be used in try-with-resources: close shuts the pool down and blocks
 * until every task has finished. If the waiting thread is interrupted, queued tasks are cancelled
 * once with shutdownNow, the wait goes on, and the thread's interrupt flag is set again before
 * close returns.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class AutoClosingExecutor
extends ScheduledThreadPoolExecutor implements AutoCloseable {

    public AutoClosingExecutor(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
    }

    @Override
    public final void close() {
        ForkJoinPool pool = ForkJoinPool.commonPool();
        if ((Object) this != pool) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits one day at a time and loops until termination, so close does not
                        // return while tasks are still running.
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            interrupted = true;
                            shutdownNow();
                        }
                    }
                }

                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
