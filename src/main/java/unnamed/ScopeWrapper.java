/*
 * Passes its WrappedScope to BaseWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class ScopeWrapper extends BaseWrapper {
    public ScopeWrapper(WrappedScope wrappedScope) {
        super(wrappedScope);
    }
}
