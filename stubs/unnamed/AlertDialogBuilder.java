/* Stand-in for androidx.appcompat.app.AlertDialog.Builder. */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

public class AlertDialogBuilder {
    public final DialogParams params;
    public final int theme;

    public AlertDialogBuilder(Context context, int theme) {
        this.theme = theme;
        // Theme 0 gets a fixed platform alert theme; androidx resolves the context's
        // alertDialogTheme.
        this.params = new DialogParams(new ContextThemeWrapper(context, AlertDialogHost.resolveDialogTheme(context, theme)));
    }

    public AlertDialogBuilder setTitle(int resId) {
        this.params.title = this.params.context.getText(resId);
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        this.params.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(int resId) {
        this.params.message = this.params.context.getText(resId);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        this.params.message = message;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        this.params.positiveButtonText = this.params.context.getText(resId);
        this.params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        this.params.negativeButtonText = this.params.context.getText(resId);
        this.params.negativeButtonListener = listener;
        return this;
    }

    public AlertDialogHost create() {
        // Passes the base context, not the themed wrapper androidx uses; the host re-themes it.
        AlertDialogHost dialog = new AlertDialogHost(this.params.context.getBaseContext(), this.theme);
        this.params.apply(dialog);
        return dialog;
    }

    public AlertDialogHost show() {
        AlertDialogHost dialog = this.create();
        dialog.show();
        return dialog;
    }
}
