package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MessengerRequest {
    public Object send(SendMode sendMode, Executor executor) {
        return null;
    }
}
