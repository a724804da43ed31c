/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class ResultWrapper {
    public ResultWrapper(Object obj) {
    }
}
