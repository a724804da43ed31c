package unnamed;

/**
 * How a bound widget's drawing fills its cell: FIXED keeps the design's aspect and fits it inside
 * the cell, FILL stretches the drawing over the whole cell. Stored by name under widget_fit_ plus
 * the widget id.
 */
public enum WidgetFit {
    FIXED,
    FILL
}
