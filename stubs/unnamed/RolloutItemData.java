/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class RolloutItemData extends RolloutItem {
    public String id;
    public String key;
    public String value;
    public String variant;
    public long version;
}
