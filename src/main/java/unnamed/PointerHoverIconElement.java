/*
 * Describes a pointer hover-icon modifier whose icon is always LayoutRoot.DEFAULT_ICON and whose
 * overrideDescendants flag is false. Because it holds no fields, all instances are equal and hash
 * alike, so an update leaves the node unchanged once its icon matches.
 */
package unnamed;

public final class PointerHoverIconElement extends NodeElement {

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PointerHoverIconElement) && LayoutRoot.DEFAULT_ICON.equals(LayoutRoot.DEFAULT_ICON);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode(false) is 1237, added to 31 times the icon's hash.
        return Boolean.hashCode(false) + (LayoutRoot.DEFAULT_ICON.hashCode() * 31);
    }

    @Override
    public Node create() {
        return new PointerHoverIconNode(LayoutRoot.DEFAULT_ICON, null);
    }

    @Override
    public void update(Node node) {
        HoverIconNode node2 = (PointerHoverIconNode) node;
        // The icon is written only when it differs. The node is invalidated only if it overrides
        // descendants, so an unchanged icon causes no redraw.
        if (!Equality.areEqual(node2.icon, LayoutRoot.DEFAULT_ICON)) {
            node2.icon = LayoutRoot.DEFAULT_ICON;
            if (node2.overrideDescendants) {
                node2.invalidate();
            }
        }
    }

    @Override
    public String toString() {
        return "PointerHoverIconModifierElement(icon=" + LayoutRoot.DEFAULT_ICON + ", overrideDescendants=" + false + ')';
    }
}
