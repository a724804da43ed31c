package unnamed;

import android.content.Context;

/**
 * The weather repository's small callbacks: kind 1 sets up the weather API client (timeouts),
 * kind 3 repaints the weather widgets once a fetch started by a new location fix has stored its snapshot.
 */
public final class WeatherListenerImpl implements WeatherListener, WeatherApiClient.Config {
    public final byte kind;

    public WeatherListenerImpl(byte kind) {
        this.kind = kind;
    }

    @Override
    public void configure(WeatherApiClient client) {
        client.connectTimeoutMs = 15000;
        client.readTimeoutMs = 15000;
    }

    @Override
    public void onWeatherUpdated(Context context, WeatherSnapshot snapshot) {
        if (WidgetUpdater.hasWeatherWidget(context)) {
            WidgetUpdater.scheduleRepaint(context);
        }
    }
}
