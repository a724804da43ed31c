/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.content.Context;
import android.util.Pair;
import java.util.HashMap;

public class UserSession {
    public HashMap cachedEntries;
    public Context context;
    public HashMap pendingRequests;

    public void deliver(CacheEntry cacheEntry, Pair pair, boolean z) {
    }
}
