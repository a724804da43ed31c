package unnamed;

/** Why the widgets' weather could not be refreshed last time (null in WeatherRepository2.lastStatus: no problem). */
public enum WeatherStatus {
    NO_LOCATION_PERMISSION,
    NO_LOCATION,
    UNAVAILABLE
}
