package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the editable parts of a layout's node tree: text fields, image fields, list keys, and the
 * actions of its nodes (edit_profile, edit_text, open_social:<network>).
 */
public final class SocialFieldUtils {
    private SocialFieldUtils() {
    }

    public static void collectFields(Map pickerFields, Set listKeys, Map textFields, List nodes, int depth) {
        if (nodes == null || depth >= 16) {
            return;
        }
        for (Object item : nodes) {
            WidgetNode node = (WidgetNode) item;
            if (node.key != null) {
                String label = node.label != null ? node.label : node.key;
                if ("image".equals(node.kind)) {
                    pickerFields.put(node.key, new PickerField(node.key, label));
                } else if ("list".equals(node.kind)) {
                    listKeys.add(node.key);
                } else {
                    textFields.put(node.key, new TextField(node.key, label));
                }
            }
            collectFields(pickerFields, listKeys, textFields, node.children, depth + 1);
        }
    }

    public static void collectKeys(List actions, List nodes, int depth) {
        if (nodes == null || depth >= 16) {
            return;
        }
        for (Object item : nodes) {
            WidgetNode node = (WidgetNode) item;
            if (node.action != null) {
                actions.add(node.action);
            }
            collectKeys(actions, node.children, depth + 1);
        }
    }

    /** The network of an open_social:<network> action, or null for any other key. */
    public static String extractOpenSocialKey(String key) {
        if (key == null || !key.startsWith("open_social:")) {
            return null;
        }
        String network = key.substring(12).trim();
        return network.isEmpty() ? null : network;
    }

    /** The stored key of a list field. */
    public static String toSocialKey(String key) {
        return "social_" + key;
    }
}
