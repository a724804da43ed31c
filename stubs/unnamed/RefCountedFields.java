/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class RefCountedFields {
    public static AtomicIntegerFieldUpdater countUpdater;
    public static AtomicReferenceFieldUpdater setUpdater;
}
