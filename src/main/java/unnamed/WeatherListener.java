package unnamed;

import android.content.Context;

/** Told when WeatherRepository2 has fetched and stored a new snapshot. */
public interface WeatherListener {
    void onWeatherUpdated(Context context, WeatherSnapshot snapshot);
}
