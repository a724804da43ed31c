/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

public class LayoutNode {
    public LayoutNode parent;
    /** Set when this node must be measured and laid out again. */
    public boolean layoutPending;

    public void invalidate() {
        this.layoutPending = true;
    }
}
