/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Context helpers. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The activity a context is or wraps, or null. */
    public static Activity findActivity(Context context) {
        Context current = context;
        // Ends at the first context that is not a wrapper and gives null; a null context also
        // gives null, since instanceof is false for null.
        while (current instanceof ContextWrapper) {
            // Activity is itself a ContextWrapper, so the check must come before unwrapping.
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
