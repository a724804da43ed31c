/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

public class ClickModifierNode {
    public ClickModifierNode(NodeKey nodeKey) {
    }
}
