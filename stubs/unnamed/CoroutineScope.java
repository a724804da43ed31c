/* Stand-in for a kotlinx.coroutines context made of a job and a dispatcher (Job + Dispatchers.Main.immediate). */
package unnamed;

public final class CoroutineScope {
    public final DefaultDispatcher job;
    public final DispatcherHolder dispatcher;

    public CoroutineScope(DefaultDispatcher job, DispatcherHolder dispatcher) {
        this.job = job;
        this.dispatcher = dispatcher;
    }
}
