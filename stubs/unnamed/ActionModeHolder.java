package unnamed;

import android.view.ActionMode;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ActionModeHolder {
    public ActionMode actionMode;
}
