package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ConnectionHolder {
    public HandlerHolder handler;
    public ConnectionManager manager;
    public CopyOnWriteArraySet requests;
}
