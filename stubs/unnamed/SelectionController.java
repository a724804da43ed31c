package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SelectionController {
    public void enterSelectionMode(boolean z) {
    }

    public void setHandleState(Object obj) {
    }

    public void setToolbarShown(boolean z) {
    }
}
