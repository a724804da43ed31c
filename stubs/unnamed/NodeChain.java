/* Stand-in for the UI toolkit's node-chain look-ups that CommonUtils name (requireCoordinator,
 * the semantics owner). */
package unnamed;

public final class NodeChain {
    private NodeChain() {
    }

    /** The coordinator that lays out the given node; kind names the node type (unused here). */
    public static NodeCoordinator coordinatorOf(Node node, int kind) {
        if (node.coordinator == null) {
            throw new IllegalStateException("node is not laid out");
        }
        return node.coordinator;
    }

    public static NodeCoordinator ownerOf(SemanticsNode node) {
        if (node.coordinator == null) {
            throw new IllegalStateException("node is not attached");
        }
        return node.coordinator;
    }

    /** The topmost node above the given one (itself when it has no parent). */
    public static LayoutNode rootOf(LayoutNode node) {
        LayoutNode root = node;
        while (root.parent != null) {
            root = root.parent;
        }
        return root;
    }
}
