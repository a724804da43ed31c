package unnamed;

import java.util.List;

/**
 * An element of a widget's layout (catalogue "elements": type, name, frame, action, text, source,
 * sourceBinding, children). Texts and image sources may hold {props.<key>} placeholders that the
 * widget's own values fill in; key is the action a tap on the element runs (edit_text,
 * edit_profile, open_social:<network>...).
 */
public final class WidgetNode {
    public final String type;
    public final String key;
    public final String text;
    public final String source;
    public final String expression;
    public final String label;
    public final Dimensions size;
    public final List children;

    public WidgetNode(String type, String key, String text, String source, String expression, String label, Dimensions size,
            List children) {
        this.type = type;
        this.key = key;
        this.text = text;
        this.source = source;
        this.expression = expression;
        this.label = label;
        this.size = size;
        this.children = children;
    }
}
