package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ComponentRequirement {
    public int kind;
    public int matchMode;
    public ComponentName2 name;
}
