/* Stand-in for a library internal that IpcMessageHandler name; only the members they use. */
package unnamed;

public class ServiceHolder2 {
    public ServiceDispatcher2 dispatcher;

    public void dispatchMessage(ServiceMessage serviceMessage) {
    }
}
