package unnamed;

import android.view.View;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class InsetsAnimationCompat {
    public static void setCallback(View view, Object obj) {
    }
}
