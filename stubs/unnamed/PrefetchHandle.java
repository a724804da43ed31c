/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

public interface PrefetchHandle {
    /** Returned when nothing was scheduled. */
    PrefetchHandle NONE = new PrefetchHandle() {
    };
}
