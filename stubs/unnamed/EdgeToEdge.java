/* Stand-in for androidx.activity.EdgeToEdge.enable: lays the window out behind the system bars. */
package unnamed;

import android.app.Activity;
import android.os.Build;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(Activity activity, Object style, int mask) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.getWindow().setDecorFitsSystemWindows(false);
        }
    }
}
