/*
 * Pairs a listener handle with the executor that runs it, so the pair can be stored in hash-based
 * collections keyed only by the handle.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final ListenerHandle key;
    public final Executor executor;

    public ExecutorKey(ListenerHandle key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorKey) {
            ExecutorKey other = (ExecutorKey) obj;
            // Handles are compared by identity and the executor is ignored, so two keys with the
            // same handle but different executors are equal.
            return this.key == other.key;
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }
}
