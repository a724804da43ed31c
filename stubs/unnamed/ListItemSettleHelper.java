package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ListItemSettleHelper {
    public boolean postScheduled;
    public Object runnable;
    public int targetOffset;
    public int targetState;
    public Object view;
}
