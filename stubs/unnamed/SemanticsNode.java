/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

public class SemanticsNode {
    public NodeCoordinator coordinator;
}
