package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WeatherClient {
    public Object fetchAirQuality(double d, double d2) {
        return null;
    }

    public WeatherForecast fetchForecast(double d, double d2) {
        return null;
    }
}
