package unnamed;

import java.util.Set;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class IndexRange {
    public boolean enabled;
    public Set excludedIndices;
    public boolean limited;
}
