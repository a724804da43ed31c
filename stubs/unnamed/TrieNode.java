/* Stand-in for the UI library's hash trie node, under PersistentMap: one immutable level holding
 * the entries; put answers a new node, or null when the map would not change. */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(new HashMap<Object, Object>());

    public final HashMap<Object, Object> entries;

    public TrieNode(HashMap<Object, Object> entries) {
        this.entries = entries;
    }

    public TrieUpdate put(int hash, int shift, Object key, Object value) {
        boolean present = this.entries.containsKey(key);
        if (present && Objects.equals(this.entries.get(key), value)) {
            return null;
        }
        HashMap<Object, Object> copy = new HashMap<>(this.entries);
        copy.put(key, value);
        TrieUpdate update = new TrieUpdate();
        update.node = new TrieNode(copy);
        update.added = !present;
        return update;
    }
}
