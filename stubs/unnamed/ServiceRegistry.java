package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ServiceRegistry {
    public static ServiceHost instance;
    public ConcurrentHashMap sessions;
}
