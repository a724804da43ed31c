/*
 * Supplies weather snapshots for widgets and decides when to fetch new data. getWeather serves a
 * cached snapshot from memory or SharedPreferences and adjusts it to the current hour and day,
 * asking requestWeatherUpdate for a fetch when the data is missing or stale.
 * requestLocationUpdates asks several providers at once for a fix. Callbacks feed
 * onLocationResult, and finishLocationRequest runs exactly once per attempt: a success clears
 * every counter and forces a fetch, while a failure records the time and raises the counters that
 * scheduleWeatherUpdate uses to space out retries. Static volatile and atomic fields are shared by
 * callers, the two single-thread executors and main-thread callbacks. Snapshot ages and backoff
 * use wall-clock time, while location throttling and scheduling use elapsedRealtime.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Lazy;

public abstract class WeatherRepository2 {
    /**
     * In-memory copy of the stored snapshot, filled lazily by getWeather. It always holds the
     * unadjusted snapshot, never the adjusted one getWeather returns.
     */
    public static volatile WeatherSnapshot cachedWeather;
    /**
     * Wall-clock millisecond time before which unforced fetches are skipped. A successful location
     * fix resets it to 0.
     */
    public static volatile long backoffUntil;
    /**
     * Consecutive failure count that sets the backoff exponent. It is reset to 0 after a
     * successful location fix.
     */
    public static volatile int failureCount;
    /**
     * Set to NO_LOCATION_PERMISSION when a fetch is refused for lack of permission. It is cleared
     * to null after a successful location fix.
     */
    public static volatile WeatherStatus lastStatus;

    /**
     * A single thread runs FetchTasks one at a time, in submission order. Refreshes use their own
     * thread, so a fetch and a refresh can overlap.
     */
    public static final ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService refreshExecutor = Executors.newSingleThreadExecutor();
    /**
     * Gate that admits one fetch at a time. While it is true, further requestWeatherUpdate calls
     * are dropped, not queued.
     */
    public static final AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    public static final WeatherApiClient apiClient = new WeatherApiClient(new WeatherListenerImpl((byte) 1));
    public static final Lazy json = Lazies.lazy(new JsonProvider((byte) 3));
    /**
     * elapsedRealtime of the location request that currently holds the throttle slot. A value of 0
     * means the slot is free.
     */
    public static final AtomicLong lastLocationRequestTime = new AtomicLong(0);
    /**
     * elapsedRealtime of the last failed location attempt. It is 0 before any failure and after a
     * success, and scheduleWeatherUpdate measures its delay from it.
     */
    public static final AtomicLong lastUpdateTime = new AtomicLong(0);
    public static final AtomicLong lastForcedRequestTime = new AtomicLong(0);
    /**
     * Failed forced location attempts are counted here, apart from unforced failures. Only
     * failedRequestCount lengthens the schedule delay.
     */
    public static final AtomicInteger forcedRequestCount = new AtomicInteger(0);
    public static final AtomicLong lastRetryTime = new AtomicLong(0);
    public static final AtomicInteger failedRequestCount = new AtomicInteger(0);

    /** Client of the forecast refresh that ActionRunnable (kind 27) runs. */
    public static final Lazy client = Lazies.lazy(WeatherClient::new);

    /**
     * Requests here carry their own WeatherListener, so after a failed refresh there is no standing
     * listener left to tell.
     */
    public static void notifyListeners() {
    }

    /**
     * Raises the failure count and pushes backoffUntil forward. The delay doubles per failure from
     * one minute and is capped at fifteen: failures 1 to 4 give 60, 120, 240 and 480 seconds, and
     * from the 5th failure 960 seconds is capped to 900.
     */
    public static void increaseBackoff() {
        int coerceAtMost = failureCount + 1;
        failureCount = coerceAtMost;
        long now = System.currentTimeMillis();
        long delay = 60000L << Math.min(coerceAtMost - 1, 4);
        backoffUntil = now + Math.min(900000L, delay);
    }

    public static boolean hasLocationPermission(Context context) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Only coarse location is checked.
        return ReceiverRegistrar.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    public static Location getLastKnownLocation(Context context) {
        if (!hasLocationPermission(context)) {
            return null;
        }

        Object systemService = context.getSystemService("location");
        // A missing or unexpected service yields null, and then the method returns no location.
        LocationManager locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
        if (locationManager == null) {
            return null;
        }

        Object theseProviders;
        try {
            // Only enabled providers are asked, and providers without a cached fix are skipped.
            Iterable providers = locationManager.getProviders(true);
            ArrayList arrayList = new ArrayList();
            for (Object next : providers) {
                Location lastKnownLocation = locationManager.getLastKnownLocation((String) next);
                if (lastKnownLocation != null) {
                    arrayList.add(lastKnownLocation);
                }
            }
            Iterator<Object> it = arrayList.iterator();
            if (!it.hasNext()) {
                theseProviders = null;
            } else {
                Object firstItem = it.next();
                if (it.hasNext()) {
                    Location initialLocation = (Location) firstItem;
                    long maxAccuracy = initialLocation.getTime();
                    do {
                        Object nextItem = it.next();
                        Location nextLocation = (Location) nextItem;
                        long nextAccuracy = nextLocation.getTime();
                        // Keeps the fix with the latest getTime, so the newest reading wins. On a
                        // tie the earlier provider's fix stays, because the comparison is strict.
                        if (maxAccuracy < nextAccuracy) {
                            firstItem = nextItem;
                            maxAccuracy = nextAccuracy;
                        }
                    } while (it.hasNext());
                }
                theseProviders = firstItem;
            }
        } catch (Throwable theseProviders2) {
            // Any throwable, such as a SecurityException from a revoked permission, becomes a
            // Failure marker. The method then returns null instead of throwing.
            theseProviders = new Failure(theseProviders2);
        }
        if (theseProviders instanceof Failure) {
            return null;
        }
        return (Location) theseProviders;
    }

    public static String getLocalityName(Context context, Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        Object throwable;
        try {
            // Asks for at most one address. Geocoder errors, such as I/O failures, are caught
            // below and lead to null.
            Object addressList = new Geocoder(context, Locale.getDefault()).getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);

            if (addressList != null) {
                Address address = (Address) CollectionUtils.firstOrNull((List) addressList);
                if (address != null) {
                    throwable = address.getLocality();
                    if (throwable == null) {
                        // When a field is missing, the name falls back from locality to sub-admin
                        // area, then admin area, then country name.
                        throwable = address.getSubAdminArea();
                        if (throwable == null) {
                            throwable = address.getAdminArea();
                            if (throwable == null) {
                                throwable = address.getCountryName();
                            }
                        }
                    }
                } else {
                    throwable = null;
                }
            } else {
                throwable = null;
            }
        } catch (Throwable th) {
            throwable = new Failure(th);
        }

        if (throwable instanceof Failure) {
            throwable = null;
        }
        String str = (String) throwable;
        // A blank name is treated the same as no name.
        return (str == null || TextUtil.isBlank(str)) ? null : str;
    }

    public static WeatherSnapshot loadCachedWeather(Context context) {
        Object m;
        // The snapshot is stored as a JSON string under key "snapshot" in a private preferences
        // file. It is read through the application context.
        String string = context.getApplicationContext().getSharedPreferences("launcher_widgets_weather", 0).getString("snapshot", null);
        if (string == null) {
            return null;
        }
        try {
            Json json2 = (Json) json.getValue();
            SerializersModule serializersModule = json2.serializersModule;
            // A malformed or outdated JSON string becomes a Failure marker, so the caller gets
            // null instead of an exception.
            m = (WeatherSnapshot) json2.decodeFromString(WeatherSnapshot.Companion.serializer(), string);
        } catch (Throwable th) {
            m = new Failure(th);
        }

        if (m instanceof Failure) {
            m = null;
        }
        return (WeatherSnapshot) m;
    }

    public static void requestWeatherUpdate(final Context context, final WeatherListener listener, boolean force) {
        if (!hasLocationPermission(context)) {
            // Without permission no fetch starts; the refusal is only recorded.
            lastStatus = WeatherStatus.NO_LOCATION_PERMISSION;
        } else if (force || System.currentTimeMillis() >= backoffUntil) {
            if (fetchInProgress.compareAndSet(false, true)) {
                // Only the application context goes to the background task, so the task does not
                // keep a shorter-lived context alive.
                final Context applicationContext = context.getApplicationContext();
                fetchExecutor.execute(new FetchTask(applicationContext, listener, (byte) 24));
            }
        }
    }

    public static void scheduleWeatherUpdate(Context context) {
        Object systemService = context.getSystemService("power");
        PowerManager powerManager = systemService instanceof PowerManager 
            ? (PowerManager) systemService 
            : null;

        // Runs only while the device is interactive, or when no PowerManager is available.
        if (powerManager == null || powerManager.isInteractive()) {
            // The delay is 15 minutes times 2 to the power of (failedRequestCount − 1), with the
            // exponent kept between 0 and 4. Zero or one failure gives 15 minutes, three give 60,
            // and five or more give 240.
            long delay = 900000 * (1L << RangeUtils.coerceIn(failedRequestCount.get() - 1, 0, 4));
            long lastUpdate = lastUpdateTime.get();
            // A zero lastUpdate means no failure is pending, so the StartupTask is posted to the
            // main thread at once.
            if (lastUpdate == 0 || SystemClock.elapsedRealtime() - lastUpdate >= delay) {
                new Handler(Looper.getMainLooper()).post(
                    new StartupTask(context, (byte) 15));
            }
        }
    }

    public static void refreshWeatherAsync(ContextWrapper context, boolean force) {
        if (hasLocationPermission(context)) {
            // A refresh is queued when forced, when nothing is cached in memory, or when the
            // cached snapshot is more than 24 hours old. In all three cases it is the same
            // RefreshTask on refreshExecutor.
            if (force) {
                Context applicationContext = context.getApplicationContext();
                refreshExecutor.execute(new RefreshTask(applicationContext, force));
                return;
            }

            WeatherSnapshot snapshot = cachedWeather;
            if (snapshot == null) {
                Context applicationContext = context.getApplicationContext();
                refreshExecutor.execute(new RefreshTask(applicationContext, force));
                return;
            }

            long now = System.currentTimeMillis();
            if (now - snapshot.timestamp > 86400000) { 
                Context applicationContext = context.getApplicationContext();
                refreshExecutor.execute(new RefreshTask(applicationContext, force));
            }
        }
    }

    public static WeatherSnapshot getWeather(Context context, WeatherListener listener) {
        WeatherSnapshot snapshot = cachedWeather;
        if (snapshot == null) {
            // Falls back to SharedPreferences on the first call. A successfully decoded snapshot
            // is kept in memory for later calls.
            WeatherSnapshot loadedSnapshot = loadCachedWeather(context);
            if (loadedSnapshot != null) {
                cachedWeather = loadedSnapshot;
                snapshot = loadedSnapshot;
            } else {
                snapshot = null;
            }
        }

        long now = System.currentTimeMillis();

        // A fetch is wanted when there is no data, the data is more than a day old, there are no
        // hourly forecasts, or the last forecast carries a negative code.
        if ((snapshot == null ||
             now - snapshot.timestamp > 86400000 ||
             snapshot.forecasts.isEmpty() ||
             ((ForecastEntry) CollectionUtils.lastOrNull(snapshot.forecasts)).code < 0)) {
            // The fetch is unforced, so the backoff and in-progress gate apply. The method does
            // not wait for it and goes on with the snapshot it has.
            requestWeatherUpdate(context, listener, false);
        }

        if (snapshot == null) {
            return null;
        }

        // A snapshot stays usable for 12 hours without hourly forecasts and for 72 hours with
        // them. After that the method returns null even though a fetch was requested.
        long maxAge = snapshot.forecasts.isEmpty() ? 43200000 : 259200000;
        if (now - snapshot.timestamp > maxAge) {
            return null;
        }

        // Forecast times are in seconds, while the snapshot timestamp is in milliseconds.
        long nowSeconds = now / 1000;

        List forecasts = snapshot.forecasts;
        List dailyEntries = snapshot.dailyEntries;

        ForecastEntry forecast = null;
        // Walking back from the end returns the last entry in list order whose time has already
        // passed.
        ListIterator iterator = forecasts.listIterator(forecasts.size());
        while (iterator.hasPrevious()) {
            ForecastEntry item = (ForecastEntry) iterator.previous();
            if (item.timeSec <= nowSeconds) {
                forecast = item;
                break;
            }
        }

        // The entry's values replace the snapshot's own reading only when the entry starts after
        // the snapshot was taken.
        if (forecast != null && (snapshot.timestamp / 1000) < forecast.timeSec) {
            int code = forecast.code;
            int dayIndex = -1;

            // Daily timestamps are compared with now in milliseconds. Entries with a timestamp
            // below 1 are never chosen.
            ListIterator dailyIterator = dailyEntries.listIterator(dailyEntries.size());
            while (dailyIterator.hasPrevious()) {
                DailyEntry daily = (DailyEntry) dailyIterator.previous();
                long ts = daily.timestamp;
                if (1 <= ts && ts <= now) {
                    // After previous(), nextIndex() is the index of the element just returned.
                    dayIndex = dailyIterator.nextIndex();
                    break;
                }
            }

            DailyEntry daily = (DailyEntry) CollectionUtils.getOrNull(dayIndex, dailyEntries);
            // Each day past the first shifts sunrise and sunset by 86 400. For example, dayIndex 2
            // adds 172 800, while index 0 or no match adds nothing.
            long timeOffset = dayIndex > 0 ? dayIndex * 1440 * 60L : 0;

            float temperature;
            String condition;
            String icon;
            int humidity;
            float windSpeed;
            String city;

            if (forecast.temperature != null) {
                temperature = forecast.temperature;
            } else {
                // Without an absolute value, the snapshot temperature is moved by the entry's
                // offset relative to the snapshot's base. For example, 20 + 3 − 1 gives 22.
                temperature = snapshot.temperature + forecast.tempOffset - snapshot.baseTemp;
            }

            if (forecast.humidity != null) {
                humidity = forecast.humidity;
            } else {
                humidity = snapshot.humidity;
            }

            if (forecast.windSpeed != null) {
                windSpeed = forecast.windSpeed;
            } else {
                windSpeed = snapshot.windSpeed;
            }

            city = forecast.city;
            // forecast.city is read without a null check, and an empty name falls back to the
            // snapshot's city.
            if (city.length() == 0) {
                city = snapshot.cityName;
            }

            // The code picks a condition name. For example, 63 gives "Rain", 71 gives "Snow", and
            // any unlisted non-negative code gives "Clouds". A negative code keeps the snapshot's
            // own text.
            if (code < 0) {
                condition = snapshot.condition;
            } else if (code == 0 || code == 1) {
                condition = "Clear";
            } else if (code == 2 || code == 3) {
                condition = "Clouds";
            } else if (code == 45 || code == 48) {
                condition = "";
            } else if (code == 51 || code == 53 || code == 55 || code == 56 || code == 57) {
                condition = "Drizzle";
            } else if (code == 61 || code == 63 || code == 65 || code == 66 || code == 67 ||
                       code == 80 || code == 81 || code == 82) {
                condition = "Rain";
            } else if (code == 71 || code == 73 || code == 75 || code == 77 ||
                       code == 85 || code == 86) {
                condition = "Snow";
            } else if (code == 95 || code == 96 || code == 99) {
                condition = "Thunderstorm";
            } else {
                condition = "Clouds";
            }

            // The icon follows the same rule: it is derived from a non-negative code, and
            // otherwise the stored icon is kept.
            if (code >= 0) {
                icon = Preconditions.iconFor(code);
            } else {
                icon = snapshot.icon;
            }

            // Low and high come from the matched day, or from the snapshot when no day matched.
            float lowTemp = daily != null ? daily.low : snapshot.lowTemp;
            float highTemp = daily != null ? daily.high : snapshot.highTemp;

            long sunrise = snapshot.sunrise;
            // A non-positive sunrise or sunset is reported as 0 and is not shifted.
            if (sunrise > 0) sunrise += timeOffset;
            else sunrise = 0;

            long sunset = snapshot.sunset;
            if (sunset > 0) sunset += timeOffset;
            else sunset = 0;

            // The adjusted copy is only returned. cachedWeather keeps the stored snapshot.
            snapshot = WeatherSnapshot.copy(
                    snapshot,
                    forecast.tempOffset,
                    temperature,
                    lowTemp,
                    highTemp,
                    humidity,
                    windSpeed,
                    condition,
                    icon,
                    city,
                    sunrise,
                    sunset,
                    null,
                    520193
            );
        }

        // Drop daily entries older than one day
        long minTimestamp = now - 86400000;
        List dailyEntriesList = snapshot.dailyEntries;

        boolean needsFilter = false;
        if (!dailyEntriesList.isEmpty()) {
            for (Object obj : dailyEntriesList) {
                DailyEntry entry = (DailyEntry) obj;
                long ts = entry.timestamp;
                // Only a positive timestamp older than the cutoff triggers a pass, so when nothing
                // is stale, no new list or copy is made.
                if (1 <= ts && ts < minTimestamp) {
                    needsFilter = true;
                    break;
                }
            }

            if (needsFilter) {
                Iterable filtered = snapshot.dailyEntries;
                ArrayList dest = new ArrayList();
                for (Object obj : filtered) {
                    DailyEntry e = (DailyEntry) obj;
                    long ts = e.timestamp;
                    // Entries with timestamp 0 are always kept. Negative timestamps fail the
                    // cutoff and are dropped whenever a pass runs.
                    if (ts != 0) {
                        if (ts >= minTimestamp) {
                            dest.add(e);
                        }
                    } else {
                        dest.add(e);
                    }
                }

                // Builds a copy that carries the filtered daily list.
                snapshot = WeatherSnapshot.copy(
                        snapshot,
                        0.0f, 0.0f, 0.0f, 0.0f,
                        0, 0.0f, null, null, null,
                        0L, 0L,
                        dest,
                        520191
                );
            }
        }

        return snapshot;
    }

    public static void requestLocationUpdates(final Context context, final boolean force) {
        long now = SystemClock.elapsedRealtime();
        long lastRequest = lastLocationRequestTime.get();

        // At most one request starts every 30 seconds. For example, a last request at 100 000 and
        // now at 120 000 is a gap of 20 000, so the call returns.
        if (lastRequest != 0 && now - lastRequest < 30000) {
            return;
        }

        // Claims the throttle slot. When two callers race, only the one whose compare-and-set
        // succeeds goes on.
        if (!lastLocationRequestTime.compareAndSet(lastRequest, now)) {
            return;
        }

        Object systemService = context.getSystemService("location");
        final LocationManager locationManager = systemService instanceof LocationManager 
            ? (LocationManager) systemService 
            : null;

        Object throwable;
        try {
            // A failure to list providers counts as an empty list.
            throwable = (List) (locationManager != null ? locationManager.getProviders(true) : null);
        } catch (Throwable th) {
            throwable = new Failure(th);
        }
        
        if (throwable instanceof Failure) {
            throwable = null;
        }
        
        List providers = (List) throwable;
        if (providers == null) {
            providers = EmptyItems.INSTANCE;
        }

        boolean fusedEnabled;
        if (locationManager != null) {
            Object enabled;
            try {
                // Fused is checked on its own, so it can be used even when getProviders does not
                // list it. Any failure counts as disabled.
                enabled = locationManager.isProviderEnabled("fused");
            } catch (Throwable th) {
                enabled = new Failure(th);
            }
            if (enabled instanceof Failure) {
                enabled = Boolean.FALSE;
            }
            fusedEnabled = (Boolean) enabled;
        } else {
            fusedEnabled = false;
        }

        // Only fused, network and gps are candidates, in that order, and each must be usable.
        Iterable filtered = CollectionUtils.listOf(new String[]{"fused", "network", "gps"});
        ArrayList<String> validProviders = new ArrayList();
        
        for (Object obj : filtered) {
            String provider = (String) obj;
            if (providers.contains(provider) || 
                (TextUtil.stringEquals(provider, "fused", true) && fusedEnabled)) {
                validProviders.add(provider);
            }
        }

        if (locationManager == null || validProviders.isEmpty()) {
            // Frees the throttle slot only if it still holds this request's time, so the next call
            // can try at once.
            lastLocationRequestTime.compareAndSet(now, 0L);
            return;
        }

        final AtomicBoolean isCompleted = new AtomicBoolean(false);
        final ArrayList locationListeners = new ArrayList();
        final ArrayList cancellationSignals = new ArrayList();
        // Counts the providers still owed a result. When it reaches zero, every provider has
        // reported no fix.
        final AtomicInteger remainingCount = new AtomicInteger(validProviders.size());

        final long requestTime = now;

        Handler handler = new Handler(Looper.getMainLooper());
        // After 30 seconds a LocationTimeout on the main thread receives this attempt's shared
        // state.
        handler.postDelayed(
            new LocationTimeout(
                isCompleted,
                locationListeners,
                cancellationSignals,
                requestTime,
                context,
                force,
                locationManager
            ),
            30000L
        );

        for (Object obj : validProviders) {
            String provider = (String) obj;
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 31) {
                    SingleUpdateListener listener = new SingleUpdateListener(
                        remainingCount,
                        isCompleted,
                        locationListeners,
                        cancellationSignals,
                        requestTime,
                        context,
                        force,
                        locationManager
                    );
                    // The listener is recorded before it is registered, so cleanup can remove it
                    // even if its callback comes back quickly.
                    locationListeners.add(listener);
                    locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
                } else {
                    CancellationSignal signal = new CancellationSignal();
                    cancellationSignals.add(signal);

                    Executor executor;
                    if (sdkInt >= 28) {
                        executor = MainExecutors.mainExecutor(context);
                    } else {
                        Handler mainHandler = new Handler(context.getMainLooper());
                        executor = new HandlerExecutor(mainHandler, (byte) 0);
                    }

                    CurrentLocationCallback callback = new CurrentLocationCallback(
                        remainingCount,
                        isCompleted,
                        locationListeners,
                        cancellationSignals,
                        requestTime,
                        context,
                        force,
                        locationManager
                    );
                    // On API 31 and later, each provider gets its own CancellationSignal, which
                    // finishLocationRequest cancels.
                    locationManager.getCurrentLocation(provider, signal, executor, callback);
                }
            } catch (SecurityException e) {
                // A refused request counts as that provider reporting no fix, so remainingCount
                // can still reach zero.
                onLocationResult(
                    remainingCount,
                    isCompleted,
                    locationListeners,
                    cancellationSignals,
                    requestTime,
                    context,
                    force,
                    locationManager,
                    null
                );
            } catch (Exception e) {
                Log.w("WeatherRepository", "Location request on " + provider + " failed", e);
                onLocationResult(
                    remainingCount,
                    isCompleted,
                    locationListeners,
                    cancellationSignals,
                    requestTime,
                    context,
                    force,
                    locationManager,
                    null
                );
            }
        }
    }

    public static final void onLocationResult(
            final AtomicInteger remainingCount,
            final AtomicBoolean isCompleted,
            final ArrayList locationListeners,
            final ArrayList cancellationSignals,
            final long requestTime,
            final Context context,
            final boolean force,
            final LocationManager locationManager,
            final Location location) {
        
        // The first non-null fix ends the attempt as a success. The location itself is not passed
        // on.
        if (location != null) {
            // Success case
            finishLocationRequest(
                isCompleted,
                locationListeners,
                cancellationSignals,
                requestTime,
                context,
                force,
                locationManager,
                true
            );
        } else {
            // Check if all providers failed
            if (remainingCount.decrementAndGet() == 0) {
                // Only the last provider to report no fix ends the attempt as a failure. With
                // three providers, the third null result brings the count to 0.
                finishLocationRequest(
                    isCompleted,
                    locationListeners,
                    cancellationSignals,
                    requestTime,
                    context,
                    force,
                    locationManager,
                    false
                );
            }
        }
    }

    public static final void finishLocationRequest(
            final AtomicBoolean isCompleted,
            final ArrayList locationListeners,
            final ArrayList cancellationSignals,
            final long requestTime,
            final Context context,
            final boolean force,
            final LocationManager locationManager,
            final boolean success) {
        
        // The timeout and provider callbacks can all arrive. The compare-and-set lets exactly one
        // of them do cleanup and bookkeeping.
        if (!isCompleted.compareAndSet(false, true)) {
            return;
        }

        // Remove location listeners
        for (Object item : locationListeners) {
            LocationListener listener = (LocationListener) item;
            try {
                locationManager.removeUpdates(listener);
            } catch (Throwable th) {
                // Ignore errors during cleanup
            }
        }

        // Cancel pending requests
        for (Object item : cancellationSignals) {
            CancellationSignal signal = (CancellationSignal) item;
            try {
                signal.cancel();
            } catch (Throwable th) {
                // Ignore errors during cleanup
            }
        }

        // Reset request time
        lastLocationRequestTime.compareAndSet(requestTime, 0L);

        if (success) {
            // Reset all failure counters
            lastUpdateTime.set(0L);
            lastForcedRequestTime.set(0L);
            failedRequestCount.set(0);
            forcedRequestCount.set(0);
            failureCount = 0;
            backoffUntil = 0L;
            // Clearing everything lets the following forced fetch bypass backoff and gives
            // scheduleWeatherUpdate its shortest delay.
            lastStatus = null;
            
            // Request weather update with new location
            requestWeatherUpdate(context, new WeatherListenerImpl((byte) 3), true);
        } else {
            // Update failure counters
            long now = SystemClock.elapsedRealtime();
            // The failure time restarts scheduleWeatherUpdate's wait.
            lastUpdateTime.set(now);
            if (force) {
                lastForcedRequestTime.set(now);
                forcedRequestCount.incrementAndGet();
            } else {
                // Only unforced failures raise the exponent that lengthens the schedule delay.
                failedRequestCount.incrementAndGet();
            }
        }
    }
}
