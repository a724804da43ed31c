/* Stand-in for a library internal that LifecycleEventHandler, TaskRunner2 name; only the members they use. */
package unnamed;

public class TaskScope {
}
