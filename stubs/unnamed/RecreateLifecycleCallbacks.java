package unnamed;

import android.app.Activity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RecreateLifecycleCallbacks {
    public RecreateLifecycleCallbacks() {
    }

    public RecreateLifecycleCallbacks(Activity activity) {
    }
}
