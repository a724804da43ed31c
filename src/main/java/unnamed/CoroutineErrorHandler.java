package unnamed;

public final class CoroutineErrorHandler extends ContextElementBase implements ExceptionHandler {
    public final HandlerScope scope;
    public final ScopeOwner context;

    public CoroutineErrorHandler(HandlerScope scope, ScopeOwner context) {
        super(ExceptionHandlerKey.INSTANCE);
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final void handleException(TaskContext pk, Throwable th) throws Throwable {
        LayoutRoot.onError(th, new ErrorCallback(this.scope, this.context, (byte) 10));
        // Hand the error on to the handler of the owner's context, or rethrow if there is none.
        ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;
        ExceptionHandler handler = (ExceptionHandler) this.context.taskContext.minusKey(key);
        if (handler == null) {
            throw th;
        }
        handler.handleException(pk, th);
    }
}
