/*
 * A Volley request that sends an optional JSON array as a UTF-8 body and parses the response body
 * as a JSON array, which it passes to the listener on success.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

import java.nio.charset.StandardCharsets;

/** A request whose response body is a JSON array (Volley's JsonArrayRequest). */
public final class ArrayRequest extends Request<JSONArray> {
    public final Response.Listener<JSONArray> listener;
    private final JSONArray body;

    public ArrayRequest(int method, String url, JSONArray body, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // With no body, nothing is sent; otherwise the array's text, for example [1,2], is sent as
        // those five UTF-8 bytes.
        return this.body == null ? null : this.body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The response bytes are decoded as UTF-8 regardless of the headers. Text that is not
            // a JSON array becomes a VolleyError, which Volley hands to the error listener.
            return Response.success(new JSONArray(new String(response.data, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    public final void deliverResponse(JSONArray response) {
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }
}
