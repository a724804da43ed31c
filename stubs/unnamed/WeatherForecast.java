package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WeatherForecast {
    public Object apparentTemperature;
    public Object daily;
    public Object description;
    public Object hourly;
    public Object iconName;
    public Object maxTemperature;
    public Object minTemperature;
    public Object sunrise;
    public Object sunset;
    public Object temperature;
    public Object timezone;
    public Object weatherCode;
    public Object windSpeed;
}
