/* Stand-in for a library internal that ContinuationAdapter name; only the members they use. */
package unnamed;

public class CallbackPair {
    public CallbackPair(DaoProvider daoProvider, NodeKey nodeKey) {
    }
}
