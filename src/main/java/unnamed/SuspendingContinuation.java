/*
 * Continuation for a suspending awaitResult call on SuspendingSource. When it is resumed,
 * invokeSuspend stores the result and calls awaitResult again with this object, which holds the
 * saved label.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public Object result;
    public final SuspendingSource outer;
    public int label;
    public TimeoutState callbackOwner;

    public SuspendingContinuation(SuspendingSource outerInstance, BaseContinuation continuation) {
        super(continuation);
        this.outer = outerInstance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption; the low bits still hold
        // the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.outer.awaitResult(null, this);
    }
}
