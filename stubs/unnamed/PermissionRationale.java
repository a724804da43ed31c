/* Stands in for EasyPermissions' rationale check (ActivityCompat.shouldShowRequestPermissionRationale). */
package unnamed;

import android.app.Activity;

/** Whether the system would still show the permission prompt with a rationale. */
public final class PermissionRationale {
    private PermissionRationale() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return activity != null && activity.shouldShowRequestPermissionRationale(permission);
    }
}
