package unnamed;

import kotlin.Unit;

public class SuspendBlock extends ContinuationNode {

    public final BinaryFunction block;

    public SuspendBlock(BinaryFunction function, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super( context, capacity, onBufferOverflow );
        this.block = function;
    }

    @Override
    public Object resume(Receiver receiver, Continuation continuation) {

        // The suspension marker is passed through so the caller suspends too. Any other result
        // becomes Unit.INSTANCE, which discards the block's own return value.
        Object apply = block.apply( receiver, continuation );
        if( apply == CoroutineSingletons.COROUTINE_SUSPENDED ) {
            return apply;
        }
        return Unit.INSTANCE;
    }

    @Override
    public ContinuationNode copy(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The copy shares the same block and changes only context, capacity and overflow policy.
        return new SuspendBlock( block, context, capacity, onBufferOverflow );
    }

    @Override
    public final String toString() {
        return "block[" + block + "] -> " + super.toString();
    }
}
