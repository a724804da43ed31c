/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerAnimator {
    public ViewDragHelper dragHelper;
    public DrawerLayout drawerLayout;
    public int state;
}
