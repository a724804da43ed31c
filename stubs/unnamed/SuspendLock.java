/* Stand-in for a library internal that ContinuationAdapter name; only the members they use. */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SuspendLock {
    public static AtomicReferenceFieldUpdater OWNER;

    public void release(Object obj) {
    }
}
