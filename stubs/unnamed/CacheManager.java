/* Stand-in for a library internal that StartupTask name; only the members they use. */
package unnamed;

import android.content.Context;

public class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    public void initialize(Context context) {
    }
}
