package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Kind 0: the restricted-settings help dialog's "open app info" button, which opens this app's
 * system details page (where restricted settings are allowed).
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Context context;

    public DialogActionListener(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
