/* Stand-in for a library internal that ClickHandler, NavigationBarMenuView name; only the members they use. */
package unnamed;

public class c73 {
    public boolean s(wy2 wy2, Object obj, int i) {
        return false;
    }
}
