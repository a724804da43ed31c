/* Stand-in for a library internal that StartupTask name; only the members they use. */
package unnamed;

import android.content.Context;

public class LocationSingleton {
    public static void requestLocationUpdates(Context context, boolean z) {
    }
}
