package unnamed;

import android.content.Context;

/**
 * WeatherRepository2.refreshWeatherAsync's work: fetch the weather for the last known location,
 * or, without one, ask the location providers for a fix (which fetches once it arrives).
 */
public final class RefreshTask implements Runnable {
    public final Context context;
    public final boolean force;

    public RefreshTask(Context context, boolean force) {
        this.context = context;
        this.force = force;
    }

    @Override
    public void run() {
        if (WeatherRepository2.getLastKnownLocation(this.context) != null) {
            WeatherRepository2.requestWeatherUpdate(this.context, new WeatherListenerImpl((byte) 3), this.force);
        } else {
            WeatherRepository2.requestLocationUpdates(this.context, this.force);
        }
    }
}
