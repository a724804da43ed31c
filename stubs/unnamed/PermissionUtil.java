/* Stand-in for androidx.core.app.ActivityCompat: permission requests and rationale checks. */
package unnamed;

import android.app.Activity;

public final class PermissionUtil {

    /**
     * Calls the framework directly, while ActivityCompat also handles Android before M.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static int checkSelfPermission(android.content.Context context, String permission) {
        return ReceiverRegistrar.checkPermission(context, permission);
    }
}
