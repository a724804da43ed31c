/* Stand-in for Updater.set on a layout node (type only; no node tree is built). */
package unnamed;

public final class ComposeNodeWriter {
    private ComposeNodeWriter() {
    }

    public static void set(NodeProperties property, DrawScope composer, Object value) {
    }

    public static void applyKeyHash(DrawScope composer) {
    }

    public static void update(DrawScope composer) {
    }
}
