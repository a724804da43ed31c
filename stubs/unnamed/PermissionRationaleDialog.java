/* Stand-in for pub.devrel.easypermissions.AppSettingsDialog, as the set-passcode screen names it. */
package unnamed;

import android.app.Activity;

public class PermissionRationaleDialog extends RationaleDialog {

    public PermissionRationaleDialog(Activity activity, String rationale, String title, String positiveText, String negativeText, int requestCode) {
        super(activity, rationale, title, positiveText, negativeText, requestCode);
    }
}
