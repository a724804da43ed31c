/*
 * Binds the bound-provider base to a single int value.
 */
package unnamed;

public final class IntBoundProvider extends BoundProvider {
    public IntBoundProvider(int value) {
        super(value);
    }
}
