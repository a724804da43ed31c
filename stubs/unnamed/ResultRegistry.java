package unnamed;

import android.content.Intent;
import android.os.Bundle;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ResultRegistry {
    public Map callbacks;
    public Set launchedKeys;
    public Map parsedResults;
    public Map pendingResults;
    public Map requestKeys;

    public void dispatchResult(int i, int i2, Intent intent) {
    }
}
