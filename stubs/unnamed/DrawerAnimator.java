package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DrawerAnimator {
    public ViewDragHelper dragHelper;
    public DrawerLayout drawerLayout;
    public int state;
}
