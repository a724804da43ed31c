/* Stand-in for a library internal that PlaceholderAdapter, SynchronizedPairRecorder, TaskRunnable, ViewabilityChecker and others name; only the members they use. */
package unnamed;

public class ObservableSetBase {
    public void drainPending() {
    }
}
