/* Stands in for Play services' GoogleApiAvailability, as the code names it. Play services are not
   rebuilt: the stand-in reports them present (0, SUCCESS), so it never has an error dialog to show. */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** Whether Play services are usable, and the dialog that would fix them. */
public final class PlayServicesChecker {
    public static final PlayServicesChecker INSTANCE = new PlayServicesChecker();

    private PlayServicesChecker() {
    }

    public int checkAvailability(Context context, int minVersion) {
        return 0;
    }

    public Dialog createErrorDialog(Context context, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return null;
    }
}
