/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.util.logging.Logger;

public class EventScheduler {
    public EventDispatcher2 dispatcher;
    public static Logger logger;
    public TransportRegistry2 registry;
}
