package unnamed;

import android.os.AsyncTask;
import java.util.concurrent.Executor;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BackgroundExecutors {
    public static final Executor DEFAULT = AsyncTask.THREAD_POOL_EXECUTOR;
}
