/* Stands in for ActivityCompat.requestPermissions, as the code names it. */
package unnamed;

import android.app.Activity;

/** Asks the system for one runtime permission. */
public final class ActivityPermissions {
    private ActivityPermissions() {
    }

    public static void request(Activity activity, String permission) {
        activity.requestPermissions(new String[]{permission}, 0);
    }
}
