package unnamed;

public final class SuspendContinuation extends SuspendFrame {
    public StateSlot stateSlot;
    public WorkHandle workHandle;
    public Object result;
    public int resultIndex;

    public SuspendContinuation(SuspendCallback continuation) {
        super(continuation);
    }

    @Override // SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit marks that the call is being resumed
        this.resultIndex |= Integer.MIN_VALUE;
        return TimeoutCalls.run(null, 0L, null, this);
    }
}
