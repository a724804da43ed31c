/*
 * Tasks wait in one queue guarded by its own monitor, while a single shared runner drains them.
 * The runner is submitted to the delegate only when state allows it. Otherwise new tasks just join
 * the queue for the pending run.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    /**
     * In execute, states 1 and 2 lead to a new submission of the runner, while states 3 and 4 only
     * queue the task.
     */
    public int state = 1;
    /**
     * Captured before submitting and compared afterwards. If it differs, state is left as it is.
     */
    public long runSequence = 0;
    public final QueueWorker runner = new QueueWorker(this);

    public SequentialExecutor(Executor executor) {
        delegate = executor;
        Checks.checkNotNull(executor);
    }

    @Override
    public final void execute(Runnable runnable) {
        long sequence;

            Checks.checkNotNull(runnable);
            RunnableAdapter task;
            synchronized (queue) {
                int currentState = state;
                if (currentState == 4 || currentState == 3) {
                    queue.add(runnable);
                    return;
                }
                sequence = runSequence;
                // Wrapped only when a submission follows, so the exact object can be removed by
                // identity if the delegate fails.
                task = new RunnableAdapter(runnable, (byte) 2);
                queue.add(task);
                state = 2;
            }
            try {
                delegate.execute(runner);
            } catch (RuntimeException | Error failure) {
                ArrayDeque lockedQueue = queue;
                synchronized (lockedQueue) {
                    int currentState = state;
                    boolean removed = false;
                    if ((currentState == 1 || currentState == 2) && queue.removeLastOccurrence(task)) {
                        removed = true;
                    }
                    if (!(failure instanceof RejectedExecutionException) || removed) {
                        throw failure;
                    }
                    return;
                }
            }

            // Moves state from 2 to 3 only while the sequence is unchanged, so a run that has
            // already advanced it is not overwritten.
            if (state == 2) {
                synchronized (queue) {
                    if (runSequence == sequence && state == 2) {
                        state = 3;
                    }
                }
            }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
    }
}
