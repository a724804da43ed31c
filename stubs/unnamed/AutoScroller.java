/* Stand-in for a library internal that DispatchTask2 name; only the members they use. */
package unnamed;

import android.widget.ListView;

public class AutoScroller {
    public boolean cancelPending;
    public ListView list;
    public boolean running;
    public boolean startPending;
    public ScrollState state;
    public SelectableView view;

    public boolean canScroll() {
        return false;
    }
}
