/*
 * Declares a fetch that takes an object and returns a Deferred.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface AsyncFetcher {
    Deferred fetch(Object obj) throws InterruptedException, ExecutionException, JSONException;
}
