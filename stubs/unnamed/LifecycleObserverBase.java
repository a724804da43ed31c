/* Stand-in for androidx.lifecycle.DefaultLifecycleObserver. */
package unnamed;

public interface LifecycleObserverBase {
}
