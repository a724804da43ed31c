/* Stand-in for androidx.appcompat.app.AlertDialog, over the platform AlertDialog. */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class AlertDialogHost extends AlertDialog {
    public final int theme;
    /** Filled by the builder; applied when the dialog is first created. */
    public final DialogController controller = new DialogController();

    public AlertDialogHost(Context context, int theme) {
        super(context, resolveDialogTheme(context, theme));
        this.theme = theme;
        this.controller.dialogInterface = this;
        this.controller.window = getWindow();
        this.controller.checkedItem = -1;
    }

    /** The theme as given, or the platform's alert theme when 0 (a resource id is at least 0x01000000). */
    public static int resolveDialogTheme(Context context, int theme) {
        if ((theme >>> 24 & 0xFF) >= 1) {
            return theme;
        }
        return android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.controller.applyTo(this);
        super.onCreate(savedInstanceState);
    }
}
