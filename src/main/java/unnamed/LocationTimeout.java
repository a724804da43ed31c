/*
 * Acts as the timeout of one location request: it holds that request's completion flag, its
 * listener and cancellation-signal lists, request time, context, force flag and LocationManager.
 * When run it passes all of them to WeatherRepository2.finishLocationRequest, so the request is
 * wound up through the same routine its answers use.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Ends a location request that no provider answered within its time, as a failure. */
public final class LocationTimeout implements Runnable {
    public final AtomicBoolean isCompleted;
    public final ArrayList locationListeners;
    public final ArrayList cancellationSignals;
    public final long requestTime;
    public final Context context;
    public final boolean force;
    public final LocationManager locationManager;

    public LocationTimeout(AtomicBoolean isCompleted, ArrayList locationListeners, ArrayList cancellationSignals, long requestTime,
            Context context, boolean force, LocationManager locationManager) {
        this.isCompleted = isCompleted;
        this.locationListeners = locationListeners;
        this.cancellationSignals = cancellationSignals;
        this.requestTime = requestTime;
        this.context = context;
        this.force = force;
        this.locationManager = locationManager;
    }

    @Override
    public void run() {
        // The trailing false makes this the no-location outcome of that shared routine.
        WeatherRepository2.finishLocationRequest(this.isCompleted, this.locationListeners, this.cancellationSignals, this.requestTime,
                this.context, this.force, this.locationManager, false);
    }
}
