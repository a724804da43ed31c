/* Stand-in for a library internal that ExecutorLauncher name; only the members they use. */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class PoolPolicy implements RejectedExecutionHandler {
    public PoolPolicy(int i) {
    }

    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
    }
}
