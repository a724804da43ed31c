/* Stand-in for a library internal that DeferredAction2 name; only the members they use. */
package unnamed;

import android.view.View;

public class InsetsListenerCompat {
    public static void setListener(View view, Object obj) {
    }
}
