/* Stand-in for pub.devrel.easypermissions.helper.PermissionHelper: requests and rationale checks
 * for an activity target. */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class PermissionHelperBase {
    public final Object target;

    public PermissionHelperBase(Object target) {
        this.target = target;
    }

    /**
     * Wraps the activity at every SDK level, unlike EasyPermissions' newInstance, which picks a
     * low-API helper below Android M.
     */
    public static PermissionHelperBase from(Activity host) {
        return new PermissionHelperBase(host);
    }

    public static PermissionHelperBase getInstance(Activity host) {
        return from(host);
    }

    public void requestPermissions(int requestCode, String... permissions) {
        PermissionUtil.requestPermissions((Activity) this.target, permissions, requestCode);
    }

    public Context getContext() {
        return (Context) this.target;
    }

    public boolean shouldShowRationale(String permission) {
        return PermissionUtil.shouldShowRationale((Activity) this.target, permission);
    }

    /** Without a rationale dialog of its own, it asks at once. */
    public void showRationale(String rationale, String positiveButton, String negativeButton, int requestCode, String... permissions) {
        this.requestPermissions(requestCode, permissions);
    }
}
