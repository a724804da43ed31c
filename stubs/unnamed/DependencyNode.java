/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

import java.util.Set;

public class DependencyNode {
    public Set dependencies;
    public Set dependents;
    public ComponentInfo info;

    public DependencyNode(ComponentInfo componentInfo) {
    }
}
