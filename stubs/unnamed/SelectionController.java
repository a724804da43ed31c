/* Stand-in for a library internal that ContinuationAdapter name; only the members they use. */
package unnamed;

public class SelectionController {
    public void enterSelectionMode(boolean z) {
    }

    public void setHandleState(Object obj) {
    }

    public void setToolbarShown(boolean z) {
    }
}
