/* Stand-in for a library internal that IpcMessageHandler, TaskRunnable name; only the members they use. */
package unnamed;

public class ConnectionManager {
    public void deliver(Object obj, ResponseData responseData) {
    }
}
