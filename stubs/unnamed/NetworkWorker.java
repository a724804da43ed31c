/* Stand-in for Volley's NetworkDispatcher thread: waits on the network queue until told to quit. */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public class NetworkWorker extends Thread {
    public final PriorityBlockingQueue networkQueue;
    public final NetworkClient network;
    public final DiskCache cache;
    public final ResultDelivery delivery;
    public volatile boolean quit;

    public NetworkWorker(PriorityBlockingQueue networkQueue, NetworkClient network, DiskCache cache, ResultDelivery delivery) {
        super("volley-network-dispatcher");
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
        this.setDaemon(true);
    }

    @Override
    public void run() {
        while (!this.quit) {
            try {
                Object request = this.networkQueue.take();
                // Volley's dispatcher performs, caches and delivers each request; this stub only
                // runs queued Runnables and drops other entries.
                if (request instanceof Runnable) {
                    ((Runnable) request).run();
                }
            } catch (InterruptedException e) {
                if (this.quit) {
                    return;
                }
            }
        }
    }
}
