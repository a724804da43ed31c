package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LocationSingleton {
    public static void requestLocationUpdates(Context context, boolean z) {
    }
}
