/* Stand-in for a library internal that ActionRunnable, StateProvider, TaggedWrapper, WrappedValueHolder name; only the members they use. */
package unnamed;

public class StateSnapshot {
    public NodeKey readObserver() {
        return null;
    }
}
