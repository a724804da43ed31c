/* Stand-in for a library internal that WeatherActivityTask name; only the members they use. */
package unnamed;

public class StatusResult {
}
