/* Stand-in for kotlinx.coroutines' launch as the app calls it: the block runs once, off the main
 * thread for the app's IO scope, on the main thread when a dispatcher is named or the scope is a
 * screen's. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LayoutRoot {
    public static final ExecutorService IO = Executors.newCachedThreadPool();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static JobHandle launch(final Object scope, Object context, Object start, final BinaryFunction block, int defaults) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                block.apply(scope, null);
            }
        };
        if (context == null && scope instanceof kotlinx.coroutines.CoroutineScope) {
            IO.execute(run);
        } else {
            MAIN.post(run);
        }
        return null;
    }

    /**
     * kotlinx.coroutines' withContext: the block runs here, on the caller's thread, and its result
     * is returned (never suspended).
     */
    public static Object withContext(TaskDispatcher context, BinaryFunction block, SuspendCallback continuation) {
        return block.apply(null, continuation);
    }

    /** Compose Material's Scaffold as the widget profile editor calls it (type only: nothing is composed). */
    public static void scaffold(Object modifier, ComposableLambda topBar, Object bottomBar, Object snackbarHost, Object fab,
                                int fabPosition, long containerColor, long contentColor, Object insets, ComposableLambda content,
                                DrawScope composer, int changed, int defaults) {
    }
}
