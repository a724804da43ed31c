/* Stand-in for androidx.lifecycle.LifecycleCoroutineScopeImpl: a lifecycle's scope, cancelled with it. */
package unnamed;

public final class LifecycleScopeHolder {
    public final Lifecycle lifecycle;
    public final CoroutineScope context;

    public LifecycleScopeHolder(Lifecycle lifecycle, CoroutineScope context) {
        this.lifecycle = lifecycle;
        this.context = context;
    }
}
