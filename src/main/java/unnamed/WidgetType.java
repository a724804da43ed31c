package unnamed;

/**
 * One size of a lock-screen widget kind: 1 is a square cell, 2 a wide one. The id is what the
 * saved widget list stores after the kind's key.
 */
public final class WidgetType {
    public final int id;
    public final String label;
    public final int size;

    public WidgetType(int id, String label, int size) {
        this.id = id;
        this.label = label;
        this.size = size;
    }
}
