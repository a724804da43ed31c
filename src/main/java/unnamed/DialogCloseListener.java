package unnamed;

import android.app.Dialog;
import android.view.View;

/** Kind 8: the close button of a house ad dialog dismisses the dialog. */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final byte kind;

    public DialogCloseListener(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
