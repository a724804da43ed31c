/*
 * Runs a block as a single job in its own scope, restarts or cancels that job on demand, and also
 * acts as the scope's exception handler. The constructor builds the scope from the given context
 * plus this object, and getKey returns the handler key, so this object fills the handler slot of
 * every job it launches. start, cancel and reset all act on the one job field.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScopedJob implements ElementHolder, ExceptionHandler {
    public JobHandle job;
    public final pk0 context;
    public final BinaryFunction block;
    public final ThemeHolder scope;

    public ScopedJob(pk0 coroutineScope, BinaryFunction binaryFunction) {
        this.context = coroutineScope;
        this.block = binaryFunction;
        this.scope = ScopeFactory.create(coroutineScope.plus(this));
    }

    @Override
    public final pk0 plus(pk0 coroutineScope) {
        return ColorUtil.plusDefault(this, coroutineScope);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ColorUtil.getElement(this, key);
    }

    @Override
    public final void cancel() {
        JobHandle job = this.job;
        if (job != null) {
            job.cancelWith(new CancelCause((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final void reset() {
        JobHandle job = this.job;
        if (job != null) {
            job.cancelWith(new CancelCause((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final void start() {
        JobHandle job = this.job;
        if (job != null) {
            // A job still running when start is called is aborted with this cause-less
            // CancellationException before the replacement launches, so the field only ever tracks
            // the latest job.
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            job.abort(cancellationException);
        }
        this.job = LayoutRoot.launch(this.scope, null, null, this.block, 3);
    }

    @Override
    public final ContextKey getKey() {
        return ExceptionKeys.HANDLER_KEY;
    }

    @Override
    public final void handleException(pk0 coroutineScope, Throwable throwable) throws Throwable {
        // An ErrorHandler found in the failing job's context is given the throwable first, through
        // LayoutRoot.reportException.
        ErrorHandler errorHandler = (ErrorHandler) coroutineScope.get(ErrorHandler.KEY);
        if (errorHandler != null) {
            LayoutRoot.reportException(throwable, new ErrorTask(errorHandler, this, (byte) 10));
        }
        // The outer handler is looked up in the constructor's context, which does not include this
        // object, so the lookup cannot return this and recurse. With no outer handler, the
        // throwable is rethrown.
        ExceptionHandler exceptionHandler = (ExceptionHandler) this.context.get(ExceptionKeys.HANDLER_KEY);
        if (exceptionHandler == null) {
            throw throwable;
        }
        exceptionHandler.handleException(coroutineScope, throwable);
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        // As a single element, folding applies the operation once to the initial value and this
        // object.
        return operation.apply(initial, this);
    }

    @Override
    public final pk0 minusKey(ContextKey key) {
        return ColorUtil.minusKeyDefault(this, key);
    }
}
