package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PoolPolicy implements RejectedExecutionHandler {
    public PoolPolicy() {
    }

    public PoolPolicy(int i) {
    }

    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
    }
}
