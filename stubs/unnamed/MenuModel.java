package unnamed;

import android.view.Menu;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public abstract class MenuModel implements Menu {
}
