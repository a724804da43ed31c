/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

import java.util.Set;

public class ComponentInfo {
    public boolean exclusive;
    public Set provides;
    public Object requirements;
}
