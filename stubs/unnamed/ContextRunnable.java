package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ContextRunnable {
    public ContextRunnable() {
    }

    public ContextRunnable(Context context, byte b) {
    }

    public void run() {
    }
}
