/*
 * A Task that only carries the TaskDelegate passed to its constructor.
 */
package unnamed;

public final class DelegatingTask extends Task {
    public final TaskDelegate delegate;

    public DelegatingTask(TaskDelegate delegate) {
        this.delegate = delegate;
    }
}
