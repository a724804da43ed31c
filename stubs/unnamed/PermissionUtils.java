/* Stand-in for pub.devrel.easypermissions.EasyPermissions.hasPermissions. */
package unnamed;

import android.content.Context;

public final class PermissionUtils {

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionDispatcher.hasPermissions(context, permissions);
    }
}
