/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

import android.content.Context;

public class CacheContextHolder {
    public Context context;
}
