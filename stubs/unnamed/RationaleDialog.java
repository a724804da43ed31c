/* Stand-in for pub.devrel.easypermissions.AppSettingsDialog: explains the denial and, on the
 * positive button, opens the app's system settings for a result under the request code. */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class RationaleDialog {
    public final Activity activity;
    public final String rationale;
    public final String title;
    public final String positiveText;
    public final String negativeText;
    public final int requestCode;
    public AlertDialog dialog;

    public RationaleDialog(Activity activity, String rationale, String title, String positiveText, String negativeText, int requestCode) {
        this.activity = activity;
        this.rationale = rationale;
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.requestCode = requestCode;
    }

    public void show() {
        final Activity activity = this.activity;
        final int code = this.requestCode;
        // Shown straight on the host activity; the library's show() instead starts its own holder
        // activity, which shows the dialog and reports back under the request code.
        this.dialog = new AlertDialog.Builder(activity)
                .setTitle(this.title)
                .setMessage(this.rationale)
                .setCancelable(false)
                .setPositiveButton(this.positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, code);
                    }
                })
                .setNegativeButton(this.negativeText, null)
                .show();
    }
}
