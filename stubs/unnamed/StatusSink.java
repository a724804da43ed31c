/* Stand-in for Play services' status-to-task completion (wrap a Status, deliver it), as the merged
 * WeatherActivityTask kind 2 names it. Nothing in the build constructs WeatherActivityTask, so nothing
 * reaches it. */
package unnamed;

public class StatusSink {
    public void deliver(Object obj) {
    }

    public static Object wrap(StatusResult statusResult) {
        return null;
    }
}
