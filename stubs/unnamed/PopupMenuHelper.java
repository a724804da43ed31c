package unnamed;

import android.view.View;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PopupMenuHelper {
    public View anchorView;

    public boolean isShowing() {
        return false;
    }

    public void showPopup(int i, int i2, boolean z, boolean z2) {
    }
}
