/* Stand-in for Volley's RequestQueue as the app assembles it (cache, network, dispatcher threads).
 * Requests are sent by Volley's own queue (the superclass); the dispatcher threads the app starts
 * wait on their queues. Added requests are tracked so they can be cancelled by tag. */
package unnamed;

import com.android.volley.Request;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.PriorityBlockingQueue;

public class RequestQueue extends com.android.volley.RequestQueue {
    public static final int THREAD_POOL_SIZE = 4;

    public final Object cache;
    public final Object network;
    public final PriorityBlockingQueue<Object> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Object> networkQueue = new PriorityBlockingQueue<>();
    public Object cacheDispatcher;
    public final Object networkDispatchers = new NetworkWorker[THREAD_POOL_SIZE];
    public final Object delivery = new ResultDelivery();
    public final Set<Request<?>> trackedSet = Collections.newSetFromMap(new WeakHashMap<Request<?>, Boolean>());

    public RequestQueue(DiskCache cache, NetworkClient network) {
        this.cache = cache;
        this.network = network;
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        synchronized (this.trackedSet) {
            this.trackedSet.add(request);
        }
        return super.add(request);
    }

    /** Cancels every tracked request with this tag; a cancelled request delivers nothing. */
    public void cancelAll(Object tag) {
        synchronized (this.trackedSet) {
            for (Request<?> request : this.trackedSet) {
                if (tag != null && tag.equals(request.tag)) {
                    request.cancel();
                }
            }
        }
    }
}
