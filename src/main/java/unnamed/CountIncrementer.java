/*
 * Callback that adds one to a per-key count in a shared registry each time it is notified; a key
 * with no count yet starts at 1.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CountIncrementer implements UpdateCallback {
    public final CountRegistry database;
    public final CountSource source;

    public CountIncrementer(CountRegistry database, CountSource source) {
        this.database = database;
        this.source = source;
    }

    @Override
    public final void onUpdate() {
        CountSource source = this.source;
        CountRegistry database = this.database;
        String key = source.key;
        // The get and the put form a read-modify-write, so holding the registry lock stops them
        // from interleaving with other code that takes the same lock.
        synchronized (database.lock) {
            ConcurrentHashMap<String, Integer> counts = database.counts;
            Integer num = counts.get(key);
            counts.put(key, num == null ? 1 : Integer.valueOf(num.intValue() + 1));
        }
    }
}
