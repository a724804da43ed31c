/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class ListItemSettleHelper {
    public boolean postScheduled;
    public Object runnable;
    public int targetOffset;
    public int targetState;
    public Object view;
}
