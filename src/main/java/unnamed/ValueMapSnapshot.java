/*
 * Map of providers that resolves into a snapshot of their current values.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ValueMapSnapshot extends ProviderMap {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        MapProviders.of(Collections.EMPTY_MAP);
    }

    @Override
    public final Map resolve() {
        Map map = this.providers;
        Map resolved = CollectionUtils.newMapWithExpectedSize(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each provider is asked once, at this call, and the map holds its returned value
            // under the same key.
            resolved.put(entry.getKey(), ((Provider) entry.getValue()).provide());
        }
        // The result is read-only, so callers cannot change the snapshot.
        return Collections.unmodifiableMap(resolved);
    }

    public ValueMapSnapshot(LinkedHashMap map) {
        super(map);
    }

    public static SnapshotBuilder create(int i) {
        return new SnapshotBuilder(i);
    }
}
