package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DropdownIconHelper {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public void onPopupStateChanged(boolean z) {
    }
}
