/* Stand-in for a library internal that OverflowMenuPopup, TaggedWrapper name; only the members they use. */
package unnamed;

import android.view.Menu;

public abstract class MenuModel implements Menu {
}
