package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RolloutItemData {
    public Object id;
    public String key;
    public String value;
    public Object variant;
    public Object version;
}
