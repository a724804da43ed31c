package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SuspendLock {
    public static AtomicReferenceFieldUpdater OWNER;

    public void release(Object obj) {
    }
}
