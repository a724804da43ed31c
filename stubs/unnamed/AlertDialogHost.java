/* Stand-in for androidx.appcompat.app.AlertDialog, over the platform AlertDialog. */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogHost extends AlertDialog {
    public final int theme;

    public AlertDialogHost(Context context, int theme) {
        super(context, resolveDialogTheme(context, theme));
        this.theme = theme;
    }

    /** The theme as given, or the platform's alert theme when 0 (a resource id is at least 0x01000000). */
    public static int resolveDialogTheme(Context context, int theme) {
        if ((theme >>> 24 & 0xFF) >= 1) {
            return theme;
        }
        return android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
    }
}
