/* Stand-in for a library internal that ClickHandler, NavigationBarMenuView name; only the members they use. */
package unnamed;

public class z63 {
    public c73 a;
}
