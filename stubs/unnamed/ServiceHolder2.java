package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ServiceHolder2 {
    public ServiceDispatcher2 dispatcher;

    public void dispatchMessage(ServiceMessage serviceMessage) {
    }
}
