package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DropdownIconHelper {
    public Object autoCompleteView;
    public Object popupShowing;

    public void onPopupStateChanged(boolean z) {
    }
}
