/* Stand-in for kotlin.collections.emptyList(): the same shared empty list as EmptyItems. */
package unnamed;

import java.util.List;

public final class EmptyItemList {
    public static final List INSTANCE = EmptyItems.INSTANCE;

    private EmptyItemList() {
    }
}
