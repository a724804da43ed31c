/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import java.util.function.Consumer;

public class DeliveryTask {
    public Consumer consumer;
}
