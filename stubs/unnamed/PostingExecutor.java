/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

import android.os.Handler;
import java.util.Queue;

public class PostingExecutor implements PrefetchExecutor, Runnable {
    public Handler handler;
    public boolean posted;
    public Queue queue;

    public void run() {
    }

    public void schedule(PrefetchRequest prefetchRequest) {
    }
}
