/*
 * Stretches the dialog's window to full width and pins it to the bottom of the screen when the
 * dialog appears.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/** Kind 2: the rating sheet, once shown, spans the screen's width at its bottom edge. */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final byte kind;
    public final Dialog dialog;

    public ShowListener(Dialog dialog, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Window window = this.dialog.getWindow();
        // The window is only read at show time; if there is none, the dialog keeps its own size
        // and position.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
