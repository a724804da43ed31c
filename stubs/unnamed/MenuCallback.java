/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

public interface MenuCallback {
    void onCloseMenu(MenuModel menuModel, boolean z);

    boolean onOpenSubMenu(MenuModel menuModel);
}
