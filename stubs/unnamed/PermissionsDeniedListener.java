/* Stand-in for pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks (the denied half). */
package unnamed;

import java.util.List;

public interface PermissionsDeniedListener {
    void onPermissionsDenied(int requestCode, List perms);
}
