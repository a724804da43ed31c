/* Stand-in for Volley's Request under the name the app's shrunk code gives it (unnamed.Request). */
package unnamed;

import com.android.volley.Response;

public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** Held while the error listener is read for a delivery. */
    public final Object lock = new Object();
    /** The last stage marked ("intermediate-response", or the finish reason). */
    public String lastMarker;

    public void markIntermediate(String marker) {
        this.lastMarker = marker;
    }

    public void finish(String reason) {
        this.lastMarker = reason;
    }
}
