package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SingletonList {
    public static final SingletonList INSTANCE = new SingletonList();

    public PersistentVectorIterator builder() {
        return null;
    }
}
