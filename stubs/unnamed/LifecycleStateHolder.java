/* Stand-in for androidx.lifecycle.LifecycleRegistry: the current state of an activity and its
 * observers. */
package unnamed;

import java.util.ArrayList;

public class LifecycleStateHolder extends Lifecycle {
    public final Object owner;
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final ArrayList<Object> observers = new ArrayList<>();

    public LifecycleStateHolder(Object owner) {
        this.owner = owner;
    }

    public void register(Object observer) {
        this.observers.add(observer);
    }

    public void unregister(Object observer) {
        this.observers.remove(observer);
    }

    /**
     * Observers are not told of the change, unlike LifecycleRegistry, which dispatches the events.
     */
    public void moveTo(LifecycleState next) {
        this.state = next;
    }
}
