/*
 * Pairs a pending-report holder with a sink and forwards value changes only while this pair is the
 * holder's current pending entry.
 */
package unnamed;

public final class SlotPair {
    public final PendingReportHolder holder;
    public final ChangeSink sink;

    public SlotPair(PendingReportHolder holder, ChangeSink sink) {
        this.holder = holder;
        this.sink = sink;
    }

    /**
     * Once holder.pending points at another pair, this pair stops emitting.
     */
    public final void dispatchIfCurrent(StateValue oldVal, StateValue newVal) {
        if (Equality.areEqual((SlotPair) holder.pending.get(), this)) {
            sink.emit(oldVal, newVal);
        }
    }
}
