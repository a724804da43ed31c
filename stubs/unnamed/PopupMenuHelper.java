/* Stand-in for a library internal that ClickDispatcher, OverflowMenuPopup name; only the members they use. */
package unnamed;

import android.view.View;

public class PopupMenuHelper {
    public View anchorView;

    public boolean isShowing() {
        return false;
    }

    public void showPopup(int i, int i2, boolean z, boolean z2) {
    }
}
