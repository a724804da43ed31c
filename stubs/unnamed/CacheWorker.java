/* Stand-in for com.android.volley.CacheDispatcher. */
package unnamed;

public class CacheWorker {
}
