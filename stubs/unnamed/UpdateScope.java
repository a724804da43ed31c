/* Stand-in for ScopeUpdateScope: the block that re-runs a composable on recomposition. */
package unnamed;

public final class UpdateScope {
    public BinaryFunction block;
}
