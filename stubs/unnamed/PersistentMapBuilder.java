package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PersistentMapBuilder extends TrieMapBuilder {
    public Object source;

    public PersistentMapBuilder() {
    }

    public PersistentMapBuilder(PersistentMap persistentMap) {
    }
}
