package unnamed;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.talvelor.activites.CustomizeLockActivity;

/**
 * Kind 0: the profile name dialog is showing; its Done button is hooked to ActionClickListener
 * kind 2, which saves the typed name and closes the dialog only when the name is not empty.
 */
public final class ProfileNameShowListener implements DialogInterface.OnShowListener {
    public final byte kind;
    public final CustomizeLockActivity activity;
    public final AlertDialogHost dialog;
    public final EditText nameInput;

    public ProfileNameShowListener(CustomizeLockActivity activity, AlertDialogHost dialog, EditText nameInput, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.nameInput = nameInput;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button done = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (done != null) {
            done.setOnClickListener(new ActionClickListener(this.activity, this.nameInput, this.dialog, (byte) 2));
        }
    }
}
