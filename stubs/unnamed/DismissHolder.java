/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

import android.content.DialogInterface;

public class DismissHolder {
    public DialogInterface dialog;
    public DialogInterface.OnDismissListener dismissListener;
}
