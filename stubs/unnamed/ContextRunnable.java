/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.content.Context;

public class ContextRunnable {
    public ContextRunnable(Context context, byte b) {
    }

    public void run() {
    }
}
