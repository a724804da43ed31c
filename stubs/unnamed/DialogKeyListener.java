package unnamed;

import android.content.DialogInterface;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
