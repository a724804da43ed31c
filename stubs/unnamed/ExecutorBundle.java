/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorBundle {
    public Executor executor;
}
