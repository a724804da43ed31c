/* Stand-in for a library internal that ServiceHost name; only the members they use. */
package unnamed;

public interface CallbackMatcher {
    int matchesTarget(Object obj);
}
