/*
 * Waits for a request future and a response future. A HistoryEntry built from both is appended to
 * a shared history capped by ConfigFlags.historyLimit, and the request body is returned as a UTF-8
 * byte stream. The cache object's monitor guards the trim and append, so concurrent tasks never
 * interleave them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class RequestStreamTask implements Callable {
    public final HistoryCache cache;
    public final ResponseHolder request;
    public final ResponseHolder response;
    public final RequestConfig config;
    public final HistoryListener listener;

    public RequestStreamTask(HistoryCache cache, ResponseHolder request, ResponseHolder response, RequestConfig config, HistoryListener listener) {
        this.cache = cache;
        this.request = request;
        this.response = response;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        HistoryCache snapshot = this.cache;
        ResponseHolder request = this.request;
        ResponseHolder response = this.response;
        RequestConfig config = this.config;
        HistoryListener listener = this.listener;
        // get() blocks until each future completes. InterruptedException or ExecutionException
        // from either future propagates out of call before anything is recorded.
        String body = ((ResponseData) request.future.get()).body;
        JSONObject json = (JSONObject) response.future.get();
        HistoryEntry entry = new HistoryEntry((ResponseData) request.future.get(), json, config.label, listener);
        synchronized (snapshot) {
            // Java monitors are reentrant, so taking the same lock again does not block.
            synchronized (snapshot) {
                int maxSize = ((Long) ConfigFlags.historyLimit.value()).intValue();
                // Oldest entries are dropped until there is room, so the size stays at the limit
                // afterwards. With a limit of 3 and 3 entries, one is removed and the new one
                // makes 3 again.
                while (snapshot.history.size() >= maxSize) {
                    snapshot.history.removeFirst();
                }
            }
            snapshot.history.addLast(entry);
        }
        return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
    }
}
