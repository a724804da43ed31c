/* Stand-in for pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks as the screens
 * implement it: the denied half and the rationale answer. */
package unnamed;

import java.util.List;

public interface PermissionCallbacks {
    void onPermissionsDenied(int requestCode, List<String> perms);

    void onRationaleDenied(int requestCode);
}
