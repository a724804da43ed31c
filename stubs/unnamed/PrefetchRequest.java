package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PrefetchRequest implements PrefetchHandle {
    public Object constraints;

    public PrefetchRequest() {
    }

    public PrefetchRequest(PrefetchScheduler prefetchScheduler, int i, PrefetchScope prefetchScope, IndexedItem indexedItem) {
    }
}
