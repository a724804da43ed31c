package unnamed;

import android.view.Window;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CompatDelegate {
    public Window window;

    public void closeActionMenu(MenuModel menuModel) {
    }
}
