/* Stand-in for a library internal that SuspendAction name; only the members they use. */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class RefreshController {
    public AtomicReference status;

    public Object refresh(boolean z, ContinuationRef continuationRef) {
        return null;
    }
}
