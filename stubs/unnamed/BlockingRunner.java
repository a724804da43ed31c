/* Stand-in for two coroutine blocks the app builds: kind 4, the block lifecycleScope launches to
 * register itself with the lifecycle (the scope is already usable, so it only finishes); kind 5,
 * a block run to completion by runBlocking. */
package unnamed;

import kotlin.Unit;

public final class BlockingRunner implements BinaryFunction {
    public final LifecycleScopeHolder scope;
    public final BinaryFunction block;
    public final byte kind;

    public BlockingRunner(LifecycleScopeHolder scope, Object continuation, byte kind) {
        this.scope = scope;
        this.block = null;
        this.kind = kind;
    }

    public BlockingRunner(BinaryFunction block, Object continuation, byte kind) {
        this.scope = null;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object apply(Object receiver, Object continuation) {
        if (this.block != null) {
            return this.block.apply(receiver, continuation);
        }
        return Unit.INSTANCE;
    }
}
