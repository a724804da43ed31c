/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public class CapacityPolicy {
    public static int expandedCapacity(int i, int i2) {
        return 0;
    }
}
