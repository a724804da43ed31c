package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WeatherForecast {
    public float apparentTemperature;
    public Object daily;
    public Object description;
    public Object hourly;
    public Object iconName;
    public float maxTemperature;
    public float minTemperature;
    public Object sunrise;
    public Object sunset;
    public float temperature;
    public Object timezone;
    public int weatherCode;
    public Object windSpeed;
}
