/* Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: a keyed composable block run with the composer and flags. */
package unnamed;

public final class ComposableLambda implements BinaryFunction {
    public final int key;
    public final boolean tracked;
    public final BinaryFunction block;

    public ComposableLambda(int key, boolean tracked, BinaryFunction block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object apply(Object composer, Object flags) {
        return this.block.apply(composer, flags);
    }
}
