/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import java.util.List;

public class WeatherForecast {
    public float apparentTemperature;
    public List daily;
    public String description;
    public List hourly;
    public String iconName;
    public float maxTemperature;
    public float minTemperature;
    public long sunrise;
    public long sunset;
    public float temperature;
    public String timezone;
    public int weatherCode;
    public float windSpeed;
}
