/* Stand-in for androidx.lifecycle.Lifecycle's internal scope slot (lifecycleScope keeps its scope here). */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class Lifecycle {
    public final ScopeRef scopeRef = new ScopeRef();

    /** The atomic slot lifecycleScope fills once. */
    public static final class ScopeRef {
        public final AtomicReference value = new AtomicReference();
    }
}
