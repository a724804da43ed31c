package unnamed;

/** A widget type of the catalogue with its default settings. */
public final class CatalogType {
    public final String id;
    public final WidgetConfig defaults;

    public CatalogType(String id, WidgetConfig defaults) {
        this.id = id;
        this.defaults = defaults == null ? WidgetConfig.EMPTY : defaults;
    }
}
