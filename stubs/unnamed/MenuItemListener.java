package unnamed;

import android.view.MenuItem;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface MenuItemListener {
    boolean onItemSelected(MenuItem menuItem);
}
