/* Stand-in for the block lifecycleScope launches to register itself with the lifecycle; the scope is already usable, so it only finishes. */
package unnamed;

public final class BlockingRunner implements BinaryFunction {
    public final LifecycleScopeHolder scope;
    public final byte kind;

    public BlockingRunner(LifecycleScopeHolder scope, Object continuation, byte kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object apply(Object receiver, Object continuation) {
        return UnitValue.INSTANCE;
    }
}
