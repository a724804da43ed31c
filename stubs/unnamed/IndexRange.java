/* Stand-in for a library internal that ComposeColorConverter, IntList name; only the members they use. */
package unnamed;

import java.util.Set;

public class IndexRange {
    public boolean enabled;
    public Set excludedIndices;
    public boolean limited;
}
