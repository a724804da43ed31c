/* Stands in for EasyPermissions' AppSettingsDialog: explains a permanently refused permission and
   offers the app's system settings page. */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The dialog sending the user to the app's settings to grant a refused permission. */
public final class PermissionSettingsDialog implements DialogInterface.OnClickListener {
    public final BaseFragment fragment;
    public final String rationale;
    public final String title;
    public final String positiveButton;
    public final String negativeButton;
    public final int requestCode;

    public PermissionSettingsDialog(BaseFragment fragment, String rationale, String title, String positiveButton, String negativeButton, int requestCode) {
        this.fragment = fragment;
        this.rationale = rationale;
        this.title = title;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.requestCode = requestCode;
    }

    public void show() {
        new AlertDialog.Builder(this.fragment.requireContext())
                .setTitle(this.title)
                .setMessage(this.rationale)
                .setPositiveButton(this.positiveButton, this)
                .setNegativeButton(this.negativeButton, null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", this.fragment.requireContext().getPackageName(), null));
        // The settings page starts without asking for a result, so requestCode goes unused here,
        // unlike AppSettingsDialog, which starts it for a result with that code.
        this.fragment.startIntent(intent);
    }
}
