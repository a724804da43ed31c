package unnamed;

import java.util.Set;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ComponentInfo {
    public boolean exclusive;
    public Set provides;
    public Object requirements;
}
