/* Stand-in for kotlin.collections.MapsKt: the capacity of a hash map for an expected size, and putAll of pairs. */
package unnamed;

import java.util.Map;

public final class MapHelper {
    private MapHelper() {
    }

    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    public static void putAll(Map map, Tuple[] pairs) {
        for (Tuple pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
