/* Stand-in for com.android.volley.RequestQueue. */
package unnamed;

public class RequestQueue {
}
