/* Stands in for androidx.appcompat.app.AlertDialog.Builder under the second name the code gives it;
   it is AlertDialogBuilder. */
package unnamed;

import android.content.Context;

/** AlertDialogBuilder under another name. */
public class DialogBuilder extends AlertDialogBuilder {
    public DialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
