/*
 * Two-argument suspend block that, when run, calls its scope's close handler for a fixed index.
 * apply builds a fresh instance bound to the given scope and continuation and runs its body at
 * once. create copies the index, so every instance made from this one closes the same index.
 */
package unnamed;

import kotlin.Unit;

public final class ClosingCoroutine extends SuspendBlock
        implements BinaryFunction {
    public Object scope;
    public final long index;

    public ClosingCoroutine(long index, Continuation continuation) {
        super(2, continuation);
        this.index = index;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        ((ClosingCoroutine) create((Continuation) obj2, (CloseScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ClosingCoroutine closingCoroutine = new ClosingCoroutine(this.index, continuation);
        closingCoroutine.scope = obj;
        return closingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result holds a failure, so the close call is skipped in that
        // case.
        ResultChecks.throwOnFailure(obj);
        CloseHandler handler = ((CloseScope) this.scope).handler;
        handler.close(handler.target, this.index, 1);
        return Unit.INSTANCE;
    }
}
