package unnamed;

import java.util.function.Consumer;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DeliveryTask {
    public Consumer consumer;
}
