package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public RecreateLifecycleCallbacks() {
    }

    public RecreateLifecycleCallbacks(Activity activity) {
    }
}
