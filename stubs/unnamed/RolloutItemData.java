package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RolloutItemData extends RolloutItem {
    public String id;
    public String key;
    public String value;
    public String variant;
    public long version;
}
