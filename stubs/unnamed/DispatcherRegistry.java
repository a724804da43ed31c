/* Stand-in for kotlinx.coroutines.Dispatchers.Default. */
package unnamed;

public final class DispatcherRegistry {
    public static final TaskDispatcher primary = new TaskDispatcher(Math.max(2, Runtime.getRuntime().availableProcessors()));

    private DispatcherRegistry() {
    }
}
