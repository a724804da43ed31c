/* Stand-in for a library internal that IndexedTaskRunnable name; only the members they use. */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import java.util.Map;
import java.util.Set;

public class ResultRegistry {
    public Map callbacks;
    public Set launchedKeys;
    public Map parsedResults;
    public Map pendingResults;
    public Map requestKeys;

    public void dispatchResult(int i, int i2, Intent intent) {
    }
}
