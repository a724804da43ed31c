/* Stand-in for ComposeUiNode.Companion's property setters (measure policy, local map, key hash, modifier), as keys. */
package unnamed;

public final class NodeProperties {
    /**
     * These are named tokens only; the real companion setters are functions that write the value
     * into the node, which these do not.
     */
    public static final NodeProperties INSTANCE = new NodeProperties("companion");
    public static final NodeProperties measurePolicy = new NodeProperties("measurePolicy");
    public static final NodeProperties localMap = new NodeProperties("localMap");
    public static final NodeProperties keyHash = new NodeProperties("keyHash");
    public static final NodeProperties modifier = new NodeProperties("modifier");

    public final String name;

    private NodeProperties(String name) {
        this.name = name;
    }

    public static final NodeProperties NONE = new NodeProperties("none");
    public static final NodeProperties hash = new NodeProperties("hash");
    public static final NodeProperties size = new NodeProperties("size");
    public static final NodeProperties style = new NodeProperties("style");
}
