/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public class TaskResults {
    public static PendingTask completed(Object obj) {
        return null;
    }
}
