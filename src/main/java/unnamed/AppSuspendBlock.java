package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * The start-up work AppBootstrap launches in its coroutine scope (a suspend block: receiver scope
 * and continuation in, result out; it finishes without suspending). Kind 7 brings the placed
 * widgets up to date once the system watchers are in place.
 */
public final class AppSuspendBlock implements BinaryFunction {
    public final byte kind;
    public final Context context;
    public final Object continuation;

    public AppSuspendBlock(Context context, Object continuation, byte kind) {
        this.kind = kind;
        this.context = context;
        this.continuation = continuation;
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        WidgetUpdater.scheduleRepaint(this.context);
        return Unit.INSTANCE;
    }
}
