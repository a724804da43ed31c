package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SelectionUpdater {
    public SelectionUpdater() {
    }

    public SelectionUpdater(SelectionController selectionController, StateHolder stateHolder, byte b) {
    }
}
