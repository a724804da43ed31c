package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WeatherError {
    public static WeatherError NO_LOCATION_FIX;
    public static WeatherError UNAVAILABLE;
}
