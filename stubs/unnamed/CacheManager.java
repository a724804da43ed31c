package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    public void initialize(Context context) {
    }
}
