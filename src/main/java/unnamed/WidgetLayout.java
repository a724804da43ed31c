package unnamed;

/** A catalogue widget as the setup screens see it: design size, label, node tree and the type it comes from. */
public final class WidgetLayout {
    public final String id;
    public final int width;
    public final int height;
    public final String label;
    public final LayoutSpec spec;
    public final String source;
    public final WidgetDefinition definition;

    public WidgetLayout(WidgetDefinition definition) {
        this.definition = definition;
        this.id = definition.id;
        // The design box is 100 units per cell.
        this.width = Math.max(1, definition.columns) * 100;
        this.height = Math.max(1, definition.rows) * 100;
        this.label = definition.label;
        this.spec = definition.fit != null ? new LayoutSpec(definition.fit.nodes) : null;
        this.source = definition.type;
    }
}
