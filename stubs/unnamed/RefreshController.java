package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RefreshController {
    public AtomicReference status;

    public Object refresh(boolean z, ContinuationRef continuationRef) {
        return null;
    }
}
