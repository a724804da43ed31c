/* Stand-in for a library internal that MultiRoleHandler, TaskFactory name; only the members they use. */
package unnamed;

public class PendingTask extends Deferred {
}
