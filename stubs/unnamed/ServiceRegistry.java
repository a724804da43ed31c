/* Stand-in for a library internal that ServiceHost name; only the members they use. */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {
    public static ServiceHost instance;
    public ConcurrentHashMap sessions;
}
