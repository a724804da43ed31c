/* Stand-in for kotlin.collections.EmptySet: the shared empty, read-only set. */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyItemSet {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptyItemSet() {
    }
}
