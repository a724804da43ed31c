/*
 * Holds a fixed StateSnapshot and returns it from getSnapshot, while isReady always answers false.
 */
package unnamed;

public final class WrappedValueHolder implements StateProvider {
    public final StateSnapshot delegate;

    public WrappedValueHolder(StateSnapshot delegate)  {
        this.delegate = delegate;
    }

    @Override public final boolean isReady() {
        return false;
    }

    @Override public final StateSnapshot getSnapshot() {
        return this.delegate;
    }
}
