/* Stand-in for Volley's CacheDispatcher thread: waits on the cache queue until told to quit. */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * Moves each request straight onto the network queue, never reading the cache or delivering,
 * unlike Volley's CacheDispatcher.
 */
public class CacheWorker extends Thread {
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final DiskCache cache;
    public final ResultDelivery delivery;
    public volatile boolean quit;

    public CacheWorker(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, DiskCache cache, ResultDelivery delivery) {
        super("volley-cache");
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
        this.setDaemon(true);
    }

    @Override
    public void run() {
        while (!this.quit) {
            try {
                this.networkQueue.put(this.cacheQueue.take());
            } catch (InterruptedException e) {
                if (this.quit) {
                    return;
                }
            }
        }
    }
}
