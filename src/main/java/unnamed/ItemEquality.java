/*
 * Node element keyed by identity of its TargetItem: two elements are equal only when they hold the
 * very same item, and they hash by that item. createSession builds a Node holding the item and
 * attaches a LinkedNode whose callback wraps that node in mode 2. bindSession later puts this
 * element's item into an existing Node.
 */
package unnamed;

final class ItemEquality extends NodeElement {
    public final TargetItem item;

    @Override
    public final ElementNode createSession() {
        Node session = new Node();
        session.item = item;
        NodeHandler wrapper = new NodeHandler(session, (byte) 2);

        LinkedNode chain = new LinkedNode();
        chain.callback = wrapper;
        session.attach(chain);

        return session;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemEquality) {
                TargetItem other = ((ItemEquality) obj).item;
                if (this.item == other) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void bindSession(ElementNode session) {
        ((Node) session).item = item;
    }

    @Override
    public final int hashCode() {
        return item.hashCode();
    }

    public ItemEquality(TargetItem item) {
        this.item = item;
    }
}
