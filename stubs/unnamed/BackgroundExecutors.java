/* Stand-in for a library internal that ExecutorLauncher name; only the members they use. */
package unnamed;

import android.os.AsyncTask;
import java.util.concurrent.Executor;

public class BackgroundExecutors {
    public static final Executor DEFAULT = AsyncTask.THREAD_POOL_EXECUTOR;
}
