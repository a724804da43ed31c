/* Stand-in for a library internal that ConnectionInfo, ServiceHost name; only the members they use. */
package unnamed;

import java.util.Set;

public class CallbackRegistry {
    public Set callbacks;
    public Object lock;
}
