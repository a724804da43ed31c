/* The app's own task that DispatchRunnable kind 24 queues until the house ads are ready (kind 12 of
 * the rewarded-ad retry). Nothing in the build constructs kind 24, so nothing reaches it. */
package unnamed;

import android.content.Context;

public class ContextRunnable {
    public ContextRunnable(Context context, byte b) {
    }

    public void run() {
    }
}
