/* Stand-in for a library internal that SuspendBlock name; only the members they use. */
package unnamed;

public abstract class ContinuationNode {
    public ContinuationNode(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
    }

    public abstract ContinuationNode copy(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);

    public abstract Object resume(Receiver receiver, Continuation continuation);
}
