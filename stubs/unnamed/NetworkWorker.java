/* Stand-in for com.android.volley.NetworkDispatcher. */
package unnamed;

public class NetworkWorker {
}
