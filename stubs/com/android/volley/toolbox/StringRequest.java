/* Stand-in for Volley's StringRequest: the response body as text, in the charset its headers name. */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.Charset;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // When the headers name no charset, the body is read as UTF-8 here; Volley's StringRequest
        // falls back to ISO-8859-1.
        String charset = "UTF-8";
        String type = response.headers.get("Content-Type");
        if (type != null) {
            for (String part : type.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    charset = pair[1];
                }
            }
        }
        try {
            return Response.success(new String(response.data, Charset.forName(charset)));
        } catch (RuntimeException e) {
            return Response.success(new String(response.data, Charset.forName("UTF-8")));
        }
    }

    @Override
    public void deliverResponse(String response) {
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }
}
