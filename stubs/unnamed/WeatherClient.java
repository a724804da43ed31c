/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class WeatherClient {
    public Object fetchAirQuality(double d, double d2) {
        return null;
    }

    public WeatherForecast fetchForecast(double d, double d2) {
        return null;
    }
}
