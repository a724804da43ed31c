package unnamed;

/** Draws one widget kind that has no layout of its own into a PaintContext (the compass...). */
public interface WidgetRenderer {
    /** The widget kind it draws. */
    String getType();

    /** How often its picture goes stale, in milliseconds. */
    long getRefreshInterval();

    void draw(PaintContext paintContext);
}
