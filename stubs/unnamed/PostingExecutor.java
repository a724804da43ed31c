package unnamed;

import android.os.Handler;
import java.util.Queue;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PostingExecutor implements PrefetchExecutor, Runnable {
    public Handler handler;
    public boolean posted;
    public Queue queue;
}
