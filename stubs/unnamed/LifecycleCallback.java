/* Stand-in for a library internal that LifecycleEventHandler, TaskRunner name; only the members they use. */
package unnamed;

public interface LifecycleCallback {
}
