package unnamed;

/**
 * A widget of the catalogue: its key, type, label, version, size in cells, fitted layout, tap
 * actions, default settings and style.
 */
public final class WidgetDefinition {
    public final String id;
    public final String type;
    public final String label;
    public final int version;
    public final int columns;
    public final int rows;
    public final FitLayout fit;
    public final WidgetActions actions;
    public final WidgetConfig config;
    public final WidgetStylePatch style;

    public WidgetDefinition(String id, String type, String label, int version, int columns, int rows, FitLayout fit,
            WidgetActions actions, WidgetConfig config, WidgetStylePatch style) {
        this.id = id;
        this.type = type;
        this.label = label;
        this.version = version;
        this.columns = columns;
        this.rows = rows;
        this.fit = fit;
        this.actions = actions == null ? new WidgetActions(null, null) : actions;
        this.config = config == null ? WidgetConfig.EMPTY : config;
        this.style = style;
    }

    /** A copy with the fit and actions replaced where given (non-null). */
    public static WidgetDefinition copy(WidgetDefinition definition, FitLayout fit, WidgetActions actions, int mask) {
        return new WidgetDefinition(definition.id, definition.type, definition.label, definition.version, definition.columns,
                definition.rows, fit != null ? fit : definition.fit, actions != null ? actions : definition.actions,
                definition.config, definition.style);
    }
}
