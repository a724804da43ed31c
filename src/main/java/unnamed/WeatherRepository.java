/*
 * Keeps the current weather in the private "weather" preferences and reads it back for display.
 * fetch picks a location with getLastLocation on the caller's thread. It then asks the weather API
 * on EXECUTOR's thread, converts the condition id with toCode, writes temperature, range, code,
 * city, location and time in one edit, and posts a Runnable callback through MAIN. Every reader
 * tests for the "celsius" key, which only a successful fetch writes, so its absence means there is
 * no answer yet. refresh, getCache, getText and getIconResource simply delegate.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.silky.studio.os13.lock.R;
import com.talvelor.utils.ServerConfig;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The lock screen's weather: the current temperature (Celsius) and condition for the last known
 * location, fetched from the weather API and kept in the "weather" preferences, so every view can
 * show the last answer at once. A fetch runs its callback (a Runnable) on the main thread when it
 * has stored a new answer.
 */
public final class WeatherRepository {
    public static final String URL = "https://api.openweathermap.org/data/2.5/weather";
    public static final String API_KEY = "YOUR_OPENWEATHERMAP_API_KEY";
    /**
     * A single worker thread runs queued fetches one after another, so two fetches never write the
     * preferences at the same moment.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The condition codes (WMO style) the icons stand for: clear, partly cloudy, cloudy, fog, drizzle, rain, snow, storm. */
    public static final String[] iconNames = {"sunny", "partly_cloudy", "cloudy", "smoky", "drizzle", "showers", "heavy_snow", "thunderstorms"};

    public static SharedPreferences getPrefs(Context context) {
        // Goes through the application context so that any caller reaches the same preference
        // file.
        return context.getApplicationContext().getSharedPreferences("weather", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getCache(Context context) {
        return getPrefs(context);
    }

    /** {celsius, condition code}, or null before the first answer. */
    public static float[] loadWeather(Context context) {
        SharedPreferences prefs = getPrefs(context);
        if (!prefs.contains("celsius")) {
            return null;
        }
        // The code is stored as an int and widened to float to share the array; it is -1 when no
        // code was stored.
        return new float[]{prefs.getFloat("celsius", 0f), prefs.getInt("code", -1)};
    }

    /** {current, min, max} in Celsius, or null before the first answer. */
    public static float[] getCachedTemps(Context context) {
        SharedPreferences prefs = getPrefs(context);
        if (!prefs.contains("celsius")) {
            return null;
        }
        float now = prefs.getFloat("celsius", 0f);
        // min and max default to the current temperature, so an answer without a range gives three
        // equal values.
        return new float[]{now, prefs.getFloat("min", now), prefs.getFloat("max", now)};
    }

    public static String getTemperatureText(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Rounds to the nearest whole degree: 21.6 gives "22°" and -0.4 gives "0°".
        return prefs.contains("celsius") ? Math.round(prefs.getFloat("celsius", 0f)) + "°" : "--°";
    }

    public static String getText(Context context) {
        return getTemperatureText(context);
    }

    public static int getWeatherIconRes(Context context) {
        // Codes not matched below fall through to the cloudy icon, for example 3 (from ids 803 to
        // 899) or -1. Ids 801 and 802 arrive here as 2 and show partly cloudy.
        int code = getPrefs(context).getInt("code", -1);
        if (code == 0) {
            return R.drawable.weather_icon_sunny;
        } else if (code == 1 || code == 2) {
            return R.drawable.weather_icon_partly_cloudy;
        } else if (code == 45) {
            return R.drawable.weather_icon_smoky;
        } else if (code >= 51 && code < 60) {
            return R.drawable.weather_icon_drizzle;
        } else if (code >= 61 && code < 70) {
            return R.drawable.weather_icon_showers;
        } else if (code >= 71 && code < 80) {
            return R.drawable.weather_icon_heavy_snow;
        } else if (code >= 95) {
            return R.drawable.weather_icon_thunderstorms;
        }
        return R.drawable.weather_icon_cloudy;
    }

    public static int getIconResource(Context context) {
        return getWeatherIconRes(context);
    }

    /** The weather API's condition id as a WMO-style code. */
    public static int toCode(int id) {
        // 800 alone is clear, 801 and 802 are partly cloudy, and 803 to 899 are cloudy. The rest
        // go by hundreds: 741 becomes 45, 615 becomes 71, 502 becomes 61, 311 becomes 51 and 211
        // becomes 95. Anything else is -1.
        if (id == 800) {
            return 0;
        } else if (id == 801 || id == 802) {
            return 2;
        } else if (id > 802 && id < 900) {
            return 3;
        } else if (id >= 700 && id < 800) {
            return 45;
        } else if (id >= 600 && id < 700) {
            return 71;
        } else if (id >= 500 && id < 600) {
            return 61;
        } else if (id >= 300 && id < 400) {
            return 51;
        } else if (id >= 200 && id < 300) {
            return 95;
        }
        return -1;
    }

    /** The newest last-known location, or the one used last time; null when none is known. */
    public static Location getLastLocation(Context context) {
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either location permission is enough; without one the providers are not asked and only
        // the stored point can come back.
        boolean allowed = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (manager != null && allowed) {
            // Only enabled providers are asked, and among their cached fixes the one with the
            // latest time wins; no fresh fix is requested.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        SharedPreferences prefs = getPrefs(context);
        // Falls back to the point saved by the last successful fetch. It was stored as float, so
        // it is less precise, and it has no time set.
        if (best == null && prefs.contains("lat")) {
            best = new Location("stored");
            best.setLatitude(prefs.getFloat("lat", 0f));
            best.setLongitude(prefs.getFloat("lon", 0f));
        }
        return best;
    }

    public static void refresh(Context context, Object callback) {
        fetch(context, callback);
    }

    /** Asks the weather API for the current weather here; without a location nothing is asked. */
    public static void fetch(Context context, final Object callback) {
        final Context app = context.getApplicationContext();
        // With no location nothing is queued and the callback never runs.
        final Location location = getLastLocation(app);
        if (location == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The query asks for metric units, so temp arrives in Celsius.
                    String url = ServerConfig.url(URL + "?lat=" + location.getLatitude() + "&lon=" + location.getLongitude()
                            + "&units=metric&appid=" + API_KEY);
                    JSONObject json = new JSONObject(MotionLoader.fetch(url, null, null));
                    JSONObject main = json.getJSONObject("main");
                    // Only the first condition entry counts.
                    int id = json.getJSONArray("weather").getJSONObject(0).getInt("id");
                    // All keys go in one edit. apply updates the in-memory preferences at once, so
                    // readers on the main thread see the new values by the time the callback runs.
                    // Missing temp_min or temp_max falls back to temp.
                    getPrefs(app).edit()
                            .putFloat("celsius", (float) main.getDouble("temp"))
                            .putFloat("min", (float) main.optDouble("temp_min", main.getDouble("temp")))
                            .putFloat("max", (float) main.optDouble("temp_max", main.getDouble("temp")))
                            .putInt("code", toCode(id))
                            .putString("city", json.optString("name", ""))
                            .putFloat("lat", (float) location.getLatitude())
                            .putFloat("lon", (float) location.getLongitude())
                            .putLong("updated_at", System.currentTimeMillis())
                            .apply();
                    // callback may be any Object; only a Runnable is posted, and anything else,
                    // null included, is ignored.
                    if (callback instanceof Runnable) {
                        MAIN.post((Runnable) callback);
                    }
                } catch (Exception e) {
                    // Network, parse and missing-field errors all end here: nothing is stored, the
                    // callback does not run, and the older answer stays.
                    android.util.Log.w("WeatherRepository", "weather fetch failed: " + e);
                }
            }
        });
    }
}
