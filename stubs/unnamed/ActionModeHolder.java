/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.view.ActionMode;

public class ActionModeHolder {
    public ActionMode actionMode;
}
