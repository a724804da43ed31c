/* Stand-in for Material's MaterialAlertDialogBuilder as the code calls it: the title, a list of
 * items (through its AlertParams) and a negative button, shown as a platform AlertDialog. */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MaterialAlertBuilder {
    public final Context context;
    public final Object params = new AlertParams();
    public CharSequence title;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public MaterialAlertBuilder(Context context, int theme) {
        this.context = context;
    }

    public MaterialAlertBuilder setTitle(int titleId) {
        this.title = this.context.getText(titleId);
        return this;
    }

    public MaterialAlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.negativeText = this.context.getText(textId);
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog show() {
        AlertParams p = (AlertParams) this.params;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setTitle(this.title);
        if (p.items != null) {
            builder.setItems(p.items, p.onClickListener);
        }
        if (this.negativeText != null) {
            builder.setNegativeButton(this.negativeText, this.negativeListener);
        }
        return builder.show();
    }
}
