/* Stand-in for a library internal that IdentityMapper, SuspendAction name; only the members they use. */
package unnamed;

public interface ValueCollector {
    Object emit(Object obj, ContinuationRef continuationRef);
}
