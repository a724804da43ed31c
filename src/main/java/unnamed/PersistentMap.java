/*
 * Hash-trie map from value keys to local value holders. Put returns a map built around the updated
 * root instead of assigning fields of the receiver. Lookups reject keys and values of other types
 * before reaching the trie. Both builder methods seed a builder with this map as its source.
 */
package unnamed;

import java.util.Map;

public final class PersistentMap extends HashTrieMap implements LocalValueMap {
    /**
     * Shared empty map with the empty root node and zero entries.
     */
    public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);

    @Override
    public final TrieMapBuilder builder() {
        // Same as newBuilder; the source is also assigned after construction.
        PersistentMapBuilder builder = new PersistentMapBuilder(this);
        builder.source = this;
        return builder;
    }

    @Override
    public final TrieMapBuilder newBuilder() {
        PersistentMapBuilder builder = new PersistentMapBuilder(this);
        builder.source = this;
        return builder;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key of another type can't be present, so the answer is false without touching the
        // trie.
        if (!(obj instanceof ValueKey)) {
            return false;
        }
        return super.containsKey((ValueKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValueHolder)) {
            return false;
        }
        return super.containsValue((LocalValueHolder) obj);
    }

    public final PersistentMap put(ValueKey key, LocalValueHolder value) {
        int hash = key.hashCode();
        TrieUpdate update = this.root.put(hash, 0, key, value);
        // A null update means the root reported no change, so this same instance comes back.
        if (update == null) {
            return this;
        }
        // The count grows only when the trie reports an added key: 3 entries plus a new key gives
        // 4, while replacing a value keeps 3.
        return new PersistentMap((TrieNode) update.node, this.entryCount + (update.added ? 1 : 0));
    }

    @Override
    public final Object get(Object obj) {
        // A lookup with a non-key yields null, the same as an absent key.
        if (!(obj instanceof ValueKey)) {
            return null;
        }
        return (LocalValueHolder) super.get((ValueKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        // A key of the wrong type returns the caller's default untouched.
        if (!(obj instanceof ValueKey)) {
            return defaultValue;
        }
        return (LocalValueHolder) super.getOrDefault((ValueKey) obj, (LocalValueHolder) defaultValue);
    }

    public PersistentMap(TrieNode root, int size) {
        super(root, size);
    }
}
