/* Stand-in for a library internal that DeferredAction2 name; only the members they use. */
package unnamed;

import android.view.View;

public class InsetsAnimationCompat {
    public static void setCallback(View view, Object obj) {
    }
}
