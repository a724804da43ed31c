package unnamed;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvelor.activites.SecurityOptionsActivity;

/**
 * Kind 1: the password hint dialog is showing; its Done button saves the typed hint (trimmed) as
 * dp USER_HINT and closes the dialog.
 */
public final class HintShowListener implements DialogInterface.OnShowListener, View.OnClickListener {
    public final byte kind;
    public final SecurityOptionsActivity activity;
    public final AlertDialogHost dialog;
    public final EditText hintInput;

    public HintShowListener(SecurityOptionsActivity activity, AlertDialogHost dialog, EditText hintInput, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.hintInput = hintInput;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button done = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (done != null) {
            done.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view) {
        String hint = this.hintInput.getText().toString().trim();
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putString("USER_HINT", hint).apply();
        this.dialog.dismiss();
    }
}
