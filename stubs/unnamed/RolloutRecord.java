/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class RolloutRecord {
    public RolloutRecord(Object obj, String str, String str2, Object obj2, Object obj3) {
    }
}
