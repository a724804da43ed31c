/* Stand-in for Play Core's StateUpdateListenerRegistry: the install-state listeners. */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Logger;

public class ListenerRegistry {
    public final Logger logger = Logger.getLogger("AppUpdateListenerRegistry");
    public final Set<Object> listeners = new LinkedHashSet<>();
    public final Object lock = new Object();

    /** Nothing is watched here, so a changed set needs no further work. */
    public void refresh() {
    }

    public void notifyListeners(Object state) {
        for (Object listener : this.listeners.toArray()) {
            if (listener instanceof InstallStateListener) {
                ((InstallStateListener) listener).onStateUpdate(state);
            }
        }
    }
}
