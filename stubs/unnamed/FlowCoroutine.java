package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class FlowCoroutine {
    public FlowCoroutine() {
    }

    public FlowCoroutine(CoroutineScope coroutineScope, Object obj, SuspendBlock suspendBlock, byte b) {
    }
}
