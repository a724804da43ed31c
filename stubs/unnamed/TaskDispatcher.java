/* Stand-in for a kotlinx.coroutines dispatcher that runs blocks on a background thread pool. */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskDispatcher {
    public final ExecutorService executor;

    public TaskDispatcher(int threads) {
        this.executor = Executors.newFixedThreadPool(threads);
    }
}
