/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class WeatherError {
    public static final WeatherError NO_LOCATION_FIX = new WeatherError();
    public static final WeatherError UNAVAILABLE = new WeatherError();
}
