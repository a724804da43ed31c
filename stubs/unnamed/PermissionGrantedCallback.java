/* Stand-in for pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks (the granted half). */
package unnamed;

public interface PermissionGrantedCallback {
    void onPermissionsGranted(int requestCode);
}
