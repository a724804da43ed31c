/* Stand-in for pub.devrel.easypermissions.helper.PermissionHelper, as the set-passcode screen names it. */
package unnamed;

import android.app.Activity;

public class PermissionManager extends PermissionHelperBase {

    public PermissionManager(Activity host) {
        super(host);
    }

    public static PermissionManager from(Activity host) {
        return new PermissionManager(host);
    }
}
