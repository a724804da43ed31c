package unnamed;

/**
 * Holds the state of a suspended await call. invokeSuspend stores the resumed result and calls
 * CoroutineSupport.await again with this object.
 */
public final class SuspendContinuation2 extends ContinuationBase {
    public int label;
    public Object result;
    public PendingOperation continuationCall;

    public SuspendContinuation2(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower state bits: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CoroutineSupport.await(0L, null, this);
    }
}
