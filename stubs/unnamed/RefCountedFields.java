package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RefCountedFields {
    public static AtomicIntegerFieldUpdater countUpdater;
    public static AtomicReferenceFieldUpdater setUpdater;
}
