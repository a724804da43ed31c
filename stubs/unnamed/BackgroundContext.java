/* Stand-in for kotlinx.coroutines.Dispatchers.IO. */
package unnamed;

public final class BackgroundContext {
    public static final TaskDispatcher IO = new TaskDispatcher(4);

    private BackgroundContext() {
    }
}
