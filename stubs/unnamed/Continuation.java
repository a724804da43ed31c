/* Stand-in for a library internal that BitOps, ClosingCoroutine, CommonUtils, ContinuationImpl and others name; only the members they use. */
package unnamed;

public interface Continuation {
}
