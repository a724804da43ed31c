/* Stand-in for a library internal that IpcMessageHandler name; only the members they use. */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class ConnectionHolder {
    public HandlerHolder handler;
    public ConnectionManager manager;
    public CopyOnWriteArraySet requests;
}
