package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's default retry policy with a given timeout and retry count and the default backoff. */
public final class TimeoutRetryPolicy extends DefaultRetryPolicy {
    public TimeoutRetryPolicy(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries, DEFAULT_BACKOFF_MULT);
    }
}
