/* The app's own air-quality model that WeatherClient.fetchAirQuality answers, as ActionRunnable kind 27
 * reads it. Nothing in the build constructs kind 27, so nothing reaches it. */
package unnamed;

public class AirQuality {
    public Integer index;
    public Float value;
}
