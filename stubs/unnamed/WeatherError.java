package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WeatherError {
    public static final WeatherError NO_LOCATION_FIX = new WeatherError();
    public static final WeatherError UNAVAILABLE = new WeatherError();
}
