/* Stand-in for a library internal that CleanupAction, ContinuationAdapter name; only the members they use. */
package unnamed;

public class Disposer {
    public void dispose() {
    }
}
