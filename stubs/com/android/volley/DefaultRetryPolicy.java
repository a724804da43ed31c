/* Stand-in for Volley's DefaultRetryPolicy: a timeout that grows by the backoff factor on each retry. */
package com.android.volley;

public class DefaultRetryPolicy implements RetryPolicy {
    public static final int DEFAULT_TIMEOUT_MS = 2500;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private int currentTimeoutMs;
    private int currentRetryCount;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    /**
     * Volley also has a no-argument constructor that uses the defaults; this stub has only this
     * one.
     */
    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return this.currentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return this.currentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        this.currentRetryCount++;
        this.currentTimeoutMs += (int) (this.currentTimeoutMs * this.backoffMultiplier);
        if (this.currentRetryCount > this.maxNumRetries) {
            throw error;
        }
    }
}
