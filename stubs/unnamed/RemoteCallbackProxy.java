package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RemoteCallbackProxy {
    public void send(Object obj) {
    }
}
