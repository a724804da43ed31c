/*
 * Creates NodeImpl nodes that carry this element's key, and on update writes the key into the
 * existing node instead of building a new one. Two elements are equal only when they hold the very
 * same key instance, and hashCode is the key's own hashCode, so equal elements always hash alike.
 */
package unnamed;

final class NodeElement extends ModifierNodeElement {
    public final NodeKey key;

    public NodeElement(NodeKey key) {
        this.key = key;
    }

    @Override
    public final Node createNode() {
        NodeImpl node = new NodeImpl();
        node.key = this.key;
        return node;
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof NodeElement)) {
            return false;
        }

        // Elements are equal when they hold the same key instance
        NodeKey nodeKey = ((NodeElement) object).key;
        return this.key == nodeKey;
    }

    @Override
    public final void updateNode(Node node) {
        NodeImpl node2 = (NodeImpl) node;
        node2.key = this.key;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
