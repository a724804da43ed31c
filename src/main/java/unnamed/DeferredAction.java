/*
 * A zero-argument action whose kind chooses what it triggers when enabled. Kind 0 invokes a
 * wrapped DaoProvider; any other kind sends Unit through the channel of a ChannelHolder. It
 * returns Unit on every path and does nothing when enabled is false.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredAction implements DaoProvider {
    public final byte kind;
    public final Object target;
    public final boolean enabled;

    public DeferredAction(byte kind, Object target, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit value = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                DeferredAction action = this;
                // The target's type must match the kind; a mismatched target fails with
                // ClassCastException at this cast.
                DaoProvider provider = (DaoProvider) action.target;
                if (action.enabled) {
                    provider.invoke();
                }
                return value;
            default:
                ChannelHolder holder = (ChannelHolder) this.target;
                if (this.enabled) {
                    DuplexChannel channelHandler = holder.getChannel();
                    // A holder without a channel is skipped silently instead of failing.
                    if (channelHandler != null) {
                        ((ChannelWriter) channelHandler).send(value);
                    }
                }
                return value;
        }
    }
}
