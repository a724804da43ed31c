/*
 * Guards a result listener with an optional timeout. The constructor schedules a runnable after
 * timeoutMs when that value is positive. cancel acts at most once, through compareAndSet: it stops
 * any pending timer and delivers the callback to the target with false.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutTask {
    public final AdLoadErrorCallback callback;
    public final ResultListener2 target;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Stays null when timeoutMs is 0 or negative, since no timer is scheduled then.
     */
    public volatile ScheduledFuture timeoutFuture;

    public TimeoutTask(ResultListener2 target, ScheduledExecutorService scheduledExecutor, long timeoutMs, AdLoadErrorCallback callback) {
        this.callback = callback;
        this.target = target;
        if (timeoutMs > 0L) {
            timeoutFuture = scheduledExecutor
                    .schedule(new TaskRunnable2(this, target, callback, (byte) 20), timeoutMs, TimeUnit.MILLISECONDS);
        }
    }

    public final void cancel() {
        boolean cancelledByCurrent = cancelled.compareAndSet(false, true);
        if (cancelledByCurrent) {
            if (timeoutFuture != null) {
                // false lets a timeout runnable that is already running finish instead of
                // interrupting it.
                timeoutFuture.cancel(false);
            }
            target.deliver(callback, false);
        }
    }
}
