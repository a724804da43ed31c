/* Stand-in for a library internal that DataFetcherRegistry, TaskRunnable name; only the members they use. */
package unnamed;

public class StateTracker {
    public void setState(int i) {
    }
}
