/* Stand-in for pub.devrel.easypermissions.EasyPermissions.RationaleCallbacks. */
package unnamed;

/**
 * Lacks the library's onRationaleAccepted.
 */
public interface RationaleListener {
    void onRationaleDenied(int requestCode);
}
