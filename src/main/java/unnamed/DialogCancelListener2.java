/*
 * Drops the fragment's progressDialog reference when this listener's dialog is cancelled, but only
 * while that same dialog is still the stored one, so a newer dialog kept there is left untouched.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final RingtoneStoreFragment owner;
    public final AlertDialogHost dialog;

    public DialogCancelListener2(RingtoneStoreFragment ringtoneStoreFragment, AlertDialogHost alertDialogHost) {
        this.owner = ringtoneStoreFragment;
        this.dialog = alertDialogHost;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (owner.progressDialog == dialog) {
            owner.progressDialog = null;
        }
    }
}
