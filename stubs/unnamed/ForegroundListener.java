/* Stand-in for a library internal that ForegroundTracker, TaskRunnable name; only the members they use. */
package unnamed;

public class ForegroundListener {
    public void onForegroundChanged(boolean z) {
    }
}
