/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ScrollBehavior {
    public OverScroller scroller;

    public void applyOffset(CoordinatorLayout coordinatorLayout, View view, int i) {
    }
}
