/* Stand-in for androidx.lifecycle.DefaultLifecycleObserver, as the application names it for the
 * process lifecycle. */
package unnamed;

public interface ProcessLifecycleCallbacks extends LifecycleObserverBase {
}
