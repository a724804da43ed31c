/*
 * Defers dispatch of an index and item pair to the event dispatcher reached through host.host.
 * When run, mode 0 calls dispatchPrimary and any other mode calls dispatchSecondary. Both calls
 * receive the pair's Integer first element unboxed, its Item second element, and the stored
 * listener and request.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
    public final byte mode;
    public final EventForwarder host;
    public final Pair payload;
    public final Callback listener;
    public final Token request;

    public PairDispatchTask(EventForwarder host, Pair payload, Callback listener, Token request, byte mode) {
        this.mode = mode;
        this.host = host;
        this.payload = payload;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Token request = this.request;
        Callback listener = this.listener;
        EventForwarder host = this.host;
        Pair payload = this.payload;
        switch (mode) {
            case 0:
                // Unboxing throws NullPointerException if payload.first is null; a first element
                // that is not an Integer, or a second that is not an Item, throws
                // ClassCastException.
                int intValue = (Integer) payload.first;
                Item second = (Item) payload.second;
                ((EventDispatcher) host.host.eventDispatcher).dispatchPrimary(intValue, second, listener, request);
                return;
            default:
                int intValue2 = (Integer) payload.first;
                Item second2 = (Item) payload.second;
                ((EventDispatcher) host.host.eventDispatcher).dispatchSecondary(intValue2, second2, listener, request);
                return;
        }
    }
}
