/* Stand-in for kotlinx.coroutines.SupervisorJob as the widget screens use it: a job that can be cancelled. */
package unnamed;

public final class DefaultDispatcher {
    public volatile boolean cancelled;

    public void cancel() {
        this.cancelled = true;
    }

    public boolean isActive() {
        return !this.cancelled;
    }
}
