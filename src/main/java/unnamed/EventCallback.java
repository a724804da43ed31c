/*
 * Logs each failed Volley request as a warning under the AppUtils tag, passing the error itself so
 * its stack trace is kept; kind is stored but never read.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Kind 29: a failed request's error is logged. */
public final class EventCallback implements Response.ErrorListener {
    public final byte kind;

    public EventCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.w("AppUtils", "Request failed", error);
    }
}
