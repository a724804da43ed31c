package unnamed;

import android.content.DialogInterface;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DismissHolder {
    public DialogInterface dialog;
    public DialogInterface.OnDismissListener dismissListener;
}
