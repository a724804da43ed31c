package unnamed;

import java.util.Set;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DependencyNode {
    public Set dependencies;
    public Set dependents;
    public ComponentInfo info;

    public DependencyNode() {
    }

    public DependencyNode(ComponentInfo componentInfo) {
    }
}
