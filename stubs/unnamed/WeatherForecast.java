/* The app's own forecast model that WeatherClient.fetchForecast answers, as ActionRunnable kind 27 reads
 * it. Nothing in the build constructs kind 27, so nothing reaches it. */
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
