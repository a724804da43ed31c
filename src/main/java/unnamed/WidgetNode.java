package unnamed;

import java.util.List;

/**
 * A node of a widget's layout: its text, the nodes inside it, and for editable nodes the key its
 * value is stored under, the kind of field (text, image, list) and the action a tap runs.
 */
public final class WidgetNode {
    public final String text;
    public final List children;
    public final String key;
    public final String kind;
    public final String action;
    public final String label;

    public WidgetNode(String text, List children) {
        this(text, children, null, null, null, null);
    }

    public WidgetNode(String text, List children, String key, String kind, String action, String label) {
        this.text = text;
        this.children = children;
        this.key = key;
        this.kind = kind;
        this.action = action;
        this.label = label;
    }
}
