/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

import java.util.List;
import java.util.Set;

public class LazyValueSet {
    public Set pendingProviders;
    public List values;
}
