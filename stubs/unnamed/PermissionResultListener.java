/* Stands in for EasyPermissions' permission callbacks as the Settings screen implements them. */
package unnamed;

import java.util.List;

/** Told which requested permissions were refused; can request notification permission. */
public interface PermissionResultListener {
    void requestNotificationPermission(int requestCode);

    void onPermissionsDenied(int requestCode, List perms);
}
