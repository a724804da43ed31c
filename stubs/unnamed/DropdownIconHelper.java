/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.widget.AutoCompleteTextView;

public class DropdownIconHelper {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public void onPopupStateChanged(boolean z) {
    }
}
