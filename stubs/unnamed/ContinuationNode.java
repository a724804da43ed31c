package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public abstract class ContinuationNode {
    public ContinuationNode(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
    }

    public abstract ContinuationNode copy(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);

    public abstract Object resume(Receiver receiver, Continuation continuation);
}
