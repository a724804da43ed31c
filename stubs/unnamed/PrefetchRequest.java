/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

public class PrefetchRequest implements PrefetchHandle {
    public Object constraints;

    public PrefetchRequest(PrefetchScheduler prefetchScheduler, int i, PrefetchScope prefetchScope, IndexedItem indexedItem) {
    }
}
