/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

public class SnapshotControl {
    public static StateSnapshot current() {
        return null;
    }

    public static StateSnapshot makeCurrentNonObservable(StateSnapshot stateSnapshot) {
        return null;
    }

    public static void restoreCurrent(StateSnapshot stateSnapshot, StateSnapshot stateSnapshot2, NodeKey nodeKey) {
    }
}
