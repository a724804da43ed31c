package unnamed;

/**
 * Kind 7: back on the widget store. While a theme's widget list is open (the callback is enabled
 * then), back returns to the theme grid.
 */
public final class BackCallback extends BackPressedCallback {
    public BackCallback(StoreWidgetListFragment fragment, byte kind) {
        super(kind, fragment, false);
    }

    @Override
    public final void handleOnBackPressed() {
        ((StoreWidgetListFragment) this.target).showDefaultGrid();
    }
}
