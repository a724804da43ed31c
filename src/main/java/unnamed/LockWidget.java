package unnamed;

/**
 * A widget placed on the lock screen: its kind and its size variant.
 */
public final class LockWidget {
    public final WallpaperCategory type;
    public final WidgetType config;

    public LockWidget(WallpaperCategory type, WidgetType config) {
        this.type = type;
        this.config = config;
    }
}
