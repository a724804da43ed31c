package unnamed;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

/**
 * A text dialog is showing; its Done button is hooked to ActionClickListener, which saves the typed
 * text and closes the dialog only when it is not empty. Kind 0: the profile name of
 * CustomizeLockActivity (mode 2); kind 1: the password hint of SecurityOptionsActivity (mode 4).
 */
public final class ProfileNameShowListener implements DialogInterface.OnShowListener {
    public final byte kind;
    public final Object activity;
    public final AlertDialogHost dialog;
    public final EditText nameInput;

    public ProfileNameShowListener(Object activity, AlertDialogHost dialog, EditText nameInput, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.nameInput = nameInput;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button done = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (done != null) {
            done.setOnClickListener(new ActionClickListener(this.activity, this.nameInput, this.dialog, this.kind == 0 ? (byte) 2 : (byte) 4));
        }
    }
}
