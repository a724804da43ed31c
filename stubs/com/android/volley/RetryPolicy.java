/* Stand-in for Volley's RetryPolicy: the timeout of each attempt and whether to try again. */
package com.android.volley;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /** Prepares the next attempt, or throws error when no attempt is left. */
    void retry(VolleyError error) throws VolleyError;
}
