package unnamed;

import android.widget.ListView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
