/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.app.Application;

public class LinkedRunnable implements Runnable {
    public LinkedRunnable(Application application, RecreateLifecycleCallbacks recreateLifecycleCallbacks, byte b) {
    }

    public void run() {
    }
}
