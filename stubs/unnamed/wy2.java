/* Stand-in for a library internal that ClickHandler, NavigationBarItemView, NavigationBarMenuView, NavigationMenuItemView name; only the members they use. */
package unnamed;

public class wy2 {
    public void collapseActionView() {
    }

    public boolean isCheckable() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }
}
