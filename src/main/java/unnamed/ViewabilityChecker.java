/*
 * Watches a key's state and notifies listeners once with a ListenerEvent. It does so only when the
 * report flag is on and the key's view state has status 3. State changes to 2 or 4–7, and timeouts
 * while the state is 1, both run the same check.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewabilityChecker extends ObservableSetBase implements StateChangeListener, TimeoutListener {
    public final Key key;
    public final EventSource eventSource;
    public final AtomicBoolean reported = new AtomicBoolean();

    public ViewabilityChecker(Set set, Key key, EventSource eventSource) {
        super(set);
        this.key = key;
        this.eventSource = eventSource;
    }

    @Override
    public final void onStateChanged() {
        switch (this.key.state) {
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                reportIfReady();
                return;
            default:
                return;
        }
    }

    public final void reportIfReady() {
        // The flag is read on every call, so turning it off stops any report that has not yet been
        // sent.
        if (((Boolean) FlagRegistry.instance.flags.get(FlagDefinitions.reportFlag)).booleanValue()) {
            ViewState viewState = this.key.viewState;
            // compareAndSet lets only the first qualifying call report, even across threads; later
            // calls do nothing.
            if (viewState != null && viewState.status == 3 && this.reported.compareAndSet(false, true)) {
                notifyListeners(new ListenerEvent(viewState, (byte) 6));
            }
        }
    }

    @Override
    public final void onTimeout() {
        if (this.key.state == 1) {
            reportIfReady();
        }
    }
}
