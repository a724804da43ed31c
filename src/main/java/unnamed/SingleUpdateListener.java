/*
 * Receives one location fix from a provider and passes it, with the request's shared state, to
 * WeatherRepository2.onLocationResult. Only that method acts on the fix and on the state.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** One provider's single location update (before Android 12), handed to WeatherRepository2.onLocationResult. */
public final class SingleUpdateListener implements LocationListener {
    /**
     * The counter, flag and lists are held and forwarded exactly as given; this listener neither
     * reads nor changes them itself.
     */
    public final AtomicInteger remainingCount;
    public final AtomicBoolean isCompleted;
    public final ArrayList locationListeners;
    public final ArrayList cancellationSignals;
    public final long requestTime;
    public final Context context;
    public final boolean force;
    public final LocationManager locationManager;

    public SingleUpdateListener(AtomicInteger remainingCount, AtomicBoolean isCompleted, ArrayList locationListeners, ArrayList cancellationSignals,
            long requestTime, Context context, boolean force, LocationManager locationManager) {
        this.remainingCount = remainingCount;
        this.isCompleted = isCompleted;
        this.locationListeners = locationListeners;
        this.cancellationSignals = cancellationSignals;
        this.requestTime = requestTime;
        this.context = context;
        this.force = force;
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix is forwarded, including repeats; whether later fixes are ignored is decided by
        // the callee from the shared counter and flag.
        WeatherRepository2.onLocationResult(this.remainingCount, this.isCompleted, this.locationListeners, this.cancellationSignals,
                this.requestTime, this.context, this.force, this.locationManager, location);
    }
}
