/* A start-up component that StartupTask kinds 11 and 12 initialise (12 after updating the music
 * widgets). Nothing in the build constructs those kinds, so nothing reaches it. */
package unnamed;

import android.content.Context;

public class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    public void initialize(Context context) {
    }
}
