/*
 * Adds nothing to BaseWrapper and only forwards the wrapped object to its constructor.
 */
package unnamed;

public final class WrappedDelegate extends BaseWrapper {

    public WrappedDelegate(WrappedObject wrapped) {
        super(wrapped);
    }
}
