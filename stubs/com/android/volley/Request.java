/*
 * Stand-in for Volley's Request: one HTTP request, its retry policy and the parsing and delivery
 * of its result. retryPolicy, shouldCache and tag are fields the app's code sets directly.
 */
package com.android.volley;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {
    /** HTTP methods. */
    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    public final int method;
    public final String url;
    public final Response.ErrorListener errorListener;
    public RetryPolicy retryPolicy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    public boolean shouldCache = true;
    public Object tag;
    private volatile boolean canceled;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return this.method;
    }

    public String getUrl() {
        return this.url;
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /** The request body, or null for none. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public void cancel() {
        this.canceled = true;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    /** Turns the raw response into the result (or an error), on the worker thread. */
    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Hands the result to the listener, on the main thread. */
    public abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
    }
}
