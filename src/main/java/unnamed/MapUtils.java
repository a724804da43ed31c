package unnamed;

import java.util.LinkedHashMap;

/** mapOf over key/value pairs, keeping the pairs' order. */
public final class MapUtils {
    private MapUtils() {
    }

    public static LinkedHashMap mapOf(ValuePair[] pairs) {
        LinkedHashMap map = new LinkedHashMap<>(pairs.length * 2);
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
