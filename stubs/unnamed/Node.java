/* Stand-in for a library internal that CommonUtils, ItemEquality, NodeElement, PointerHoverIconElement name; only the members they use. */
package unnamed;

public class Node {
    public boolean attached;
    public Node data;
    public NodeCoordinator coordinator;
}
