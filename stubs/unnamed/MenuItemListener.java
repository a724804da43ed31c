/* Stand-in for a library internal that BottomNavigationView, MultiRoleHandler name; only the members they use. */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {
    boolean onItemSelected(MenuItem menuItem);
}
