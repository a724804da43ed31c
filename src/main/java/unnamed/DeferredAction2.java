/*
 * Undoes one earlier registration when disposed. kind selects what target and argument are and
 * which undo step runs. Kind 0 removes an observer from a RegistrationOwner, kind 1 removes a
 * subscriber, and kind 3 removes a HostListener. Kind 2 cancels a pending interaction held in a
 * MutableState. Any other kind releases one use of a shared insets setup on a decor view.
 */
package unnamed;

import android.view.View;

public final class DeferredAction2 implements DisposeHandle {

    public final byte kind;
    public final Object target;
    public final Object argument;

    public DeferredAction2(Object obj, Object obj2, byte switchingField) {
        this.kind = switchingField;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void dispose() {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                RegistrationOwner this2 = (RegistrationOwner) target;
                Object target2 = argument;
                RegisteredObserver r0 = (RegisteredObserver) target2;
                this2.registrations.remove(r0);
                break;
            }
            case 1: {
                SubscriptionOwner ti2Var = (SubscriptionOwner) target;
                ti2Var.subscribers.remove(argument);
                break;
            }
            case 2: {
                MutableState this2 = (MutableState) target;
                PendingInteraction es3Var = (PendingInteraction) this2.getValue();
                // If no interaction is pending, dispose returns without emitting anything or
                // touching the state.
                if (es3Var != null) {
                    InteractionCancel referenceStrategy = new InteractionCancel(es3Var);
                    InteractionSink d43Var = (InteractionSink) argument;
                    // A null sink only skips the emit; the pending state is still cleared.
                    if (d43Var != null) {
                        d43Var.emit(referenceStrategy);
                    }
                    // Clearing the state afterwards means a second dispose finds null and emits no
                    // second cancel.
                    this2.setValue(null);
                    break;
                } else {
                    return;
                }
            }
            case 3: {
                ListenerHost this2 = (ListenerHost) target;
                HostListener listener = (HostListener) argument;
                this2.listeners.remove(listener);
                break;
            }
            default: {
                InsetsHolder this2 = (InsetsHolder) target;
                View decorView = (View) argument;
                // The attach counter is shared by every handle on this holder.
                int i = this2.attachCount;
                int i2 = i - 1;
                this2.attachCount = i2;
                // Only the release that brings the count to zero clears the insets listener, the
                // animation callback and the attach listener. With a count of 2, the first dispose
                // leaves 1 and removes nothing; the second removes all three.
                if (i2 == 0) {
                    InsetsListenerCompat.setListener(decorView, null);
                    InsetsAnimationCompat.setCallback(decorView, null);
                    decorView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this2.attachListener);
                }
                break;
            }
        }
    }
}
