/* Stand-in for a library internal that WeatherActivityTask name; only the members they use. */
package unnamed;

public class StatusSink {
    public void deliver(Object obj) {
    }

    public static Object wrap(StatusResult statusResult) {
        return null;
    }
}
