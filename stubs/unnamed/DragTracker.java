/* Stand-in for a library internal that DispatchRunnable, ListItemLayout name; only the members they use. */
package unnamed;

public class DragTracker {
    public boolean isSettling() {
        return false;
    }
}
