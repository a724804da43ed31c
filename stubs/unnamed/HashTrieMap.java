/* Stand-in for the UI library's persistent hash map that PersistentMap extends: reads go to the root node. */
package unnamed;

public abstract class HashTrieMap {
    public final TrieNode root;
    public final int entryCount;

    public HashTrieMap(TrieNode root, int size) {
        this.root = root;
        this.entryCount = size;
    }

    public abstract TrieMapBuilder builder();

    public abstract TrieMapBuilder newBuilder();

    public boolean containsKey(Object key) {
        return this.root.entries.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return this.root.entries.containsValue(value);
    }

    public Object get(Object key) {
        return this.root.entries.get(key);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        return this.root.entries.containsKey(key) ? this.root.entries.get(key) : defaultValue;
    }
}
