/*
 * Does the whole fetch inside run, waiting on both API answers, and publishes the result through
 * WeatherRepository2's static fields: lastStatus, cachedWeather, failureCount, backoffUntil and
 * fetchInProgress. One WeatherSnapshot is built from the current reading plus daily and hourly
 * lists derived from the one forecast list. It is written to preferences as JSON before the
 * in-memory fields change.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Kind 24: WeatherRepository2's fetch. Asks the weather API for the current weather and the
 * forecast at the last known location, stores the snapshot (memory and launcher_widgets_weather)
 * and tells the listener. A failure sets the status and the back-off; without a location a fix is
 * requested. The in-progress flag is cleared on every path.
 */
public final class FetchTask implements Runnable {
    public final Context context;
    public final WeatherListener listener;
    public final byte kind;

    public FetchTask(Context context, WeatherListener listener, byte kind) {
        this.context = context;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Location location = WeatherRepository2.getLastKnownLocation(this.context);
            if (location == null) {
                WeatherRepository2.lastStatus = WeatherStatus.NO_LOCATION;
                // Without a fix it returns early and asks for location updates. The listener is
                // not called, the previous snapshot stays, and finally still clears the flag.
                WeatherRepository2.requestLocationUpdates(this.context, false);
                return;
            }
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            // Both answers must arrive and parse before anything is stored. Any exception, such as
            // a missing "main" object, sends control to the catch and keeps the old snapshot.
            JSONObject current = WeatherRepository2.apiClient.get("weather", lat, lon);
            JSONObject forecast = WeatherRepository2.apiClient.get("forecast", lat, lon);
            JSONObject main = current.getJSONObject("main");
            // Only the first condition is used. An empty "weather" array throws and counts as a
            // failed fetch.
            JSONObject weather = current.getJSONArray("weather").getJSONObject(0);
            JSONObject sys = current.optJSONObject("sys");
            JSONObject wind = current.optJSONObject("wind");
            String place = WeatherRepository2.getLocalityName(this.context, location);
            // The locality name derived from the location wins. The API's "name" is used only when
            // that is null, and "" when "name" is missing too.
            if (place == null) {
                place = current.optString("name", "");
            }
            // Only temp is required. feels_like, temp_min and temp_max fall back to temp. Missing
            // humidity, wind speed, sunrise or sunset become 0. The forecast list is read twice,
            // once for days and once for hours.
            WeatherSnapshot snapshot = new WeatherSnapshot(place, (float) main.getDouble("temp"),
                    (float) main.optDouble("feels_like", main.getDouble("temp")), (float) main.optDouble("temp_min", main.getDouble("temp")),
                    (float) main.optDouble("temp_max", main.getDouble("temp")), main.optInt("humidity", 0),
                    wind != null ? (float) wind.optDouble("speed", 0) : 0f, weather.optString("main", ""),
                    weather.optString("description", ""), weather.optString("icon", ""),
                    sys != null ? sys.optLong("sunrise", 0) : 0L, sys != null ? sys.optLong("sunset", 0) : 0L,
                    days(forecast.getJSONArray("list")), System.currentTimeMillis(), lat, lon, hours(forecast.getJSONArray("list")),
                    null, null);
            Json format = (Json) WeatherRepository2.json.getValue();
            this.context.getSharedPreferences("launcher_widgets_weather", 0).edit()
                    .putString("snapshot", format.encodeToString(WeatherSnapshot.Companion.serializer(), snapshot)).apply();
            WeatherRepository2.cachedWeather = snapshot;
            // A success resets the back-off and clears the status, so the next fetch is not
            // delayed.
            WeatherRepository2.failureCount = 0;
            WeatherRepository2.backoffUntil = 0L;
            WeatherRepository2.lastStatus = null;
            if (this.listener != null) {
                // The listener runs on this thread after the state is updated. It is inside the
                // try, so if it throws, the saved snapshot stays but the status becomes
                // UNAVAILABLE and the back-off grows.
                this.listener.onWeatherUpdated(this.context, snapshot);
            }
        } catch (Throwable th) {
            // Catching Throwable also covers Errors, so every failure reaches the back-off and the
            // log.
            WeatherRepository2.lastStatus = WeatherStatus.UNAVAILABLE;
            WeatherRepository2.increaseBackoff();
            Log.w("WeatherRepository", "Weather fetch failed", th);
        } finally {
            WeatherRepository2.fetchInProgress.set(false);
        }
    }

    /** The forecast's 3-hour entries, oldest first. */
    static List hours(JSONArray list) throws Exception {
        List hours = new ArrayList();
        for (int i = 0; i < list.length(); i++) {
            JSONObject entry = list.getJSONObject(i);
            JSONObject main = entry.getJSONObject("main");
            JSONArray weather = entry.optJSONArray("weather");
            // An entry without a condition gets code -1 and icon "".
            JSONObject first = weather != null && weather.length() > 0 ? weather.getJSONObject(0) : null;
            JSONObject wind = entry.optJSONObject("wind");
            // dt is kept in seconds. optInt gives 0 for a missing id before toCode maps it. A
            // missing feels_like, humidity or wind speed becomes null, not 0, so a reader can tell
            // absent from zero.
            hours.add(new ForecastEntry(entry.getLong("dt"), first != null ? WeatherRepository.toCode(first.optInt("id")) : -1,
                    (float) main.getDouble("temp"), main.has("feels_like") ? (float) main.getDouble("feels_like") : null,
                    main.has("humidity") ? main.getInt("humidity") : null,
                    wind != null && wind.has("speed") ? (float) wind.getDouble("speed") : null,
                    first != null ? first.optString("icon", "") : ""));
        }
        return hours;
    }

    /** The forecast's lowest and highest temperature per local day, from the day's start. */
    static List days(JSONArray list) throws Exception {
        List days = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        DailyEntry day = null;
        for (int i = 0; i < list.length(); i++) {
            JSONObject entry = list.getJSONObject(i);
            JSONObject main = entry.getJSONObject("main");
            // dt is epoch seconds, so it is multiplied by 1000 for the Calendar. The clearing
            // below cuts it to local midnight in the default time zone.
            calendar.setTimeInMillis(entry.getLong("dt") * 1000L);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long start = calendar.getTimeInMillis();
            float low = (float) main.optDouble("temp_min", main.getDouble("temp"));
            float high = (float) main.optDouble("temp_max", main.getDouble("temp"));
            // Only the last day is compared, so the list must be in time order. For example, a
            // day's entries with min/max 8/12 and 6/10 merge into one entry, low 6 and high 12.
            if (day != null && day.timestamp == start) {
                day = new DailyEntry(start, Math.min(day.low, low), Math.max(day.high, high));
                // DailyEntry is rebuilt, not changed, so the last list slot is replaced.
                days.set(days.size() - 1, day);
            } else {
                day = new DailyEntry(start, low, high);
                days.add(day);
            }
        }
        return days;
    }
}
