package unnamed;

import android.content.Intent;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ResultRegistry {
    public Object callbacks;
    public Object launchedKeys;
    public Object parsedResults;
    public Object pendingResults;
    public Object requestKeys;

    public void dispatchResult(int i, int i2, Intent intent) {
    }
}
