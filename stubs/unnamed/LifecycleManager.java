/* Stand-in for a library internal that BaseComponentHolder name; only the members they use. */
package unnamed;

public class LifecycleManager {
    public void register(LifecycleObserverTask lifecycleObserverTask) {
    }
}
