/* Stand-in for kotlin.collections array helpers (toSet, toList, setOf). */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Always mutable; Kotlin's toSet gives read-only sets for zero or one value.
     */
    public static Set toSet(int[] values) {
        LinkedHashSet set = new LinkedHashSet<>();
        for (int value : values) {
            set.add(value);
        }
        return set;
    }

    public static List toList(int[] values) {
        ArrayList list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }

    public static Set asSet(Object[] values) {
        LinkedHashSet set = new LinkedHashSet<>();
        for (Object value : values) {
            set.add(value);
        }
        return set;
    }
}
