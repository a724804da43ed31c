package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
