/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

import android.view.Window;

public class CompatDelegate {
    public Window window;

    public void closeActionMenu(MenuModel menuModel) {
    }
}
