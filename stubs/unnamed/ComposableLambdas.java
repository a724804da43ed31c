/* Stand-in for ComposableLambdaKt.composableLambda / rememberComposableLambda. */
package unnamed;

/**
 * Both ignore the composer and build a new lambda each call, unlike Compose, which remembers it.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda composable(int key, BinaryFunction block, pq1 composer) {
        return new ComposableLambda(key, true, block);
    }

    public static ComposableLambda remember(int key, BinaryFunction block, DrawScope composer) {
        return new ComposableLambda(key, true, block);
    }
}
