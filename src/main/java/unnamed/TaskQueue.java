/*
 * Holds an executor, a lock object, a running flag and an initially empty task list; the
 * constructor rejects a null executor via getClass().
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Executor executor;
    public final Object lock;
    public boolean running;
    public final ArrayList tasks;

    public TaskQueue(final Executor executor, final TaskCallback taskCallback) {
        executor.getClass();
        this.executor = executor;
        this.lock = new Object();
        this.tasks = new ArrayList();
    }
}
