/* The app's own forecast client (weather and air quality for a place), as ActionRunnable kind 27 names
 * it: the forecast refresh of an older weather repository. Nothing in the build constructs kind 27 (the
 * widgets' weather is fetched by FetchTask kind 24 over WeatherApiClient), so nothing reaches it; it
 * keeps only the members that kind calls. */
package unnamed;

public class WeatherClient {
    public Object fetchAirQuality(double d, double d2) {
        return null;
    }

    public WeatherForecast fetchForecast(double d, double d2) {
        return null;
    }
}
