package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface MenuCallback {
    void onCloseMenu(MenuModel menuModel, boolean z);

    boolean onOpenSubMenu(MenuModel menuModel);
}
