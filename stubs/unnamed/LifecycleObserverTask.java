/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

public class LifecycleObserverTask {
    public LifecycleObserverTask(LifecycleCallback lifecycleCallback, LifecycleActivity lifecycleActivity, byte b) {
    }
}
