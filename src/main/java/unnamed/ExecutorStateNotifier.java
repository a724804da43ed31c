/*
 * Turns visibility changes into start and stop notifications for a listener, run on an executor,
 * but only while the stateNotifications flag is on. started records the last state reported, so
 * repeats of the same state are suppressed. Because the reference starts null, the first change of
 * either kind is always reported.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorStateNotifier implements VisibilityListener {
    public final StateListener listener;
    public final Executor executor;
    public final AtomicReference started = new AtomicReference<>();

    public ExecutorStateNotifier(StateListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onVisibilityChanged(VisibilityState state) {
        // The lock serialises calls, so tasks are queued in the order the states arrive.
        synchronized (this) {
            if (this.listener != null) {
                if (((Boolean) FlagRegistry.instance.store.get(FeatureFlags.stateNotifications)).booleanValue()) {
                    AtomicReference lastState = this.started;
                    if (state.visible) {
                        // getAndSet records and tests in one step: code 3 is posted only when the
                        // previous value was null or FALSE.
                        if (!Boolean.TRUE.equals(lastState.getAndSet(Boolean.TRUE))) {
                            this.executor.execute(new ListenerTask(this.listener, (byte) 3));
                        }
                        return;
                    }
                    // Likewise, code 2 is posted only when the previous value was null or TRUE.
                    if (!Boolean.FALSE.equals(lastState.getAndSet(Boolean.FALSE))) {
                        this.executor.execute(new ListenerTask(this.listener, (byte) 2));
                    }
                }
            }
        }
    }
}
