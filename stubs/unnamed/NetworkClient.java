/* Stand-in for com.android.volley.toolbox.BasicNetwork. */
package unnamed;

public class NetworkClient {
}
