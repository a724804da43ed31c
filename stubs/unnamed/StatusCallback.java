/* Stand-in for a library internal that WeatherActivityTask name; only the members they use. */
package unnamed;

public abstract class StatusCallback {
    public abstract void dispatch(StatusResult statusResult);
}
