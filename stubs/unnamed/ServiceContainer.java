/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class ServiceContainer {
    public Dispatcher2 dispatcher;
}
