package unnamed;

import java.util.List;

/** A widget definition's fitted layout: the nodes drawn inside the design box, and whether fitting is on. */
public final class FitLayout {
    public final boolean enabled;
    public final List nodes;

    public FitLayout(boolean enabled, List nodes) {
        this.enabled = enabled;
        this.nodes = nodes;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /** Whether any node down to depth 16 holds text. */
    public static boolean containsText(int depth, List nodes) {
        if (depth >= 16 || nodes == null) {
            return false;
        }
        for (Object item : nodes) {
            WidgetNode node = (WidgetNode) item;
            if (node.text != null && !node.text.isEmpty() || containsText(depth + 1, node.children)) {
                return true;
            }
        }
        return false;
    }
}
