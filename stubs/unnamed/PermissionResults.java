/* Stands in for EasyPermissions.onRequestPermissionsResult, as the code names it. */
package unnamed;

import android.content.pm.PackageManager;

import java.util.ArrayList;

/** Sorts a permission result and reports the refused permissions to the listener. */
public final class PermissionResults {
    private PermissionResults() {
    }

    public static void dispatch(int requestCode, String[] permissions, int[] grantResults, PermissionResultListener listener) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (!denied.isEmpty()) {
            listener.onPermissionsDenied(requestCode, denied);
        }
    }
}
