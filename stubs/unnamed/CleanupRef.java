package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Stand-in for a library's weak reference that a cleaner thread takes off its queue once the
 * referent is collected.
 */
public class CleanupRef extends WeakReference {
    public CleanupRef(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
