package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class LazyValueSet {
    public Set pendingProviders;
    public List values;
}
