package unnamed;

import android.app.Application;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LinkedRunnable implements Runnable {
    public LinkedRunnable() {
    }

    public LinkedRunnable(Application application, RecreateLifecycleCallbacks recreateLifecycleCallbacks, byte b) {
    }
}
