/* Stand-in for androidx.lifecycle.DefaultLifecycleObserver: each event does nothing unless overridden. */
package unnamed;

/**
 * Every lifecycle event defaults to doing nothing until an implementer overrides it.
 */
public interface LifecycleObserverBase {
    default void onCreate(LifecycleSource owner) {
    }

    default void onStart(LifecycleSource owner) {
    }

    default void onResume(LifecycleSource owner) {
    }

    default void onPause(LifecycleSource owner) {
    }

    default void onStop(LifecycleSource owner) {
    }

    default void onDestroy(LifecycleSource owner) {
    }
}
