/* Stand-in for Volley's Request under the name the app's shrunk code gives it (unnamed.Request). */
package unnamed;

import com.android.volley.Response;

public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}
