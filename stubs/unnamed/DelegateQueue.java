/* Stand-in for androidx.appcompat.app.AppCompatDelegate's serial executor (locale storage runs
 * on it, one task after another). */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DelegateQueue implements Executor {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        this.worker.execute(task);
    }
}
