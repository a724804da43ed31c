/*
 * Reads and writes the legacy lock screen's state in the default SharedPreferences, and reads or
 * changes two system settings, the screen-off timeout and accelerometer rotation. Each setter
 * stores with apply, so later reads in this process see the new value at once while the disk write
 * finishes in the background. setTimeout and setAutoOrientationEnabled write Settings.System,
 * which checkSystemWritePermission checks for.
 */
package com.talvelor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.AppUtils;

/**
 * The legacy lock screen's helpers: its stored weather, the shortcut packages Home caches, the
 * user's name and picture, and the system settings its panel switches (screen timeout, rotation).
 */
public final class Constants {
    /** The screen timeouts the panel steps through, in milliseconds. */
    public static final int[] TIMEOUTS = {15_000, 30_000, 60_000, 120_000, 300_000, 600_000};

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * For example, 16 dp on a screen of density 2.0 gives 32.0 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Whether system settings may be written; if not, the settings screen that allows it opens. */
    public static boolean checkSystemWritePermission(Activity activity) {
        if (Settings.System.canWrite(activity)) {
            return true;
        }
        try {
            // Opens the write-settings screen for this package. A RuntimeException, such as no
            // activity being able to handle the intent, is swallowed.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        } catch (RuntimeException ignored) {
        }
        // Still false after opening the screen: the grant happens later, so the caller has to ask
        // again.
        return false;
    }

    public static int currentTimeout(Context context) {
        // 30000 ms is returned when the setting is absent.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000);
    }

    public static void displayTimeout(Context context, TextView view) {
        int millis = currentTimeout(context);
        // Integer division rounds down: 15000 gives "15 sec" and 90000 gives "1 min".
        view.setText(millis < 60_000 ? (millis / 1000) + " sec" : (millis / 60_000) + " min");
    }

    /** Steps the screen timeout to the next of TIMEOUTS and shows it. */
    public static void setTimeout(Context context, TextView view, int mode) {
        int current = currentTimeout(context);
        // Picks the first entry above the current value. 30000 gives 60000, and 45000, which is
        // not in the list, also gives 60000. At 600000 or above no entry is larger, so it wraps to
        // 15000.
        int next = TIMEOUTS[0];
        for (int i = 0; i < TIMEOUTS.length; i++) {
            if (TIMEOUTS[i] > current) {
                next = TIMEOUTS[i];
                break;
            }
        }
        // Written before redisplaying, so the text reads back the new value.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, next);
        displayTimeout(context, view);
    }

    public static boolean isRotationOn(Context context) {
        // A missing setting counts as off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static void setAutoOrientationEnabled(Context context, boolean enabled) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, enabled ? 1 : 0);
    }

    public static String getCameraPkg(Context context) {
        // An empty string when no package has been cached.
        return prefs(context).getString("CAMERA_PKG", "");
    }

    public static String getPhonePkg(Context context) {
        return prefs(context).getString("PHONE_PKG", "");
    }

    public static String getCalculatorPkg(Context context) {
        return prefs(context).getString("CALCULATOR_PKG", "");
    }

    public static String getUserName(Context context) {
        return AppUtils.getUserName(context);
    }

    /** Null while no picture was chosen. */
    public static String getUserImage(Context context) {
        String path = AppUtils.getUserImage(context);
        // An empty stored path is treated like no path.
        return path == null || path.isEmpty() ? null : path;
    }

    /** Whether the weather is fetched once more on the next showing. */
    public static boolean getEnable(Context context) {
        // Defaults to true, so the first showing after install fetches the weather.
        return prefs(context).getBoolean("WEATHER_PENDING", true);
    }

    public static void setEnable(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("WEATHER_PENDING", enabled).apply();
    }

    public static boolean getWeaterEnable(Context context) {
        return prefs(context).getBoolean("SHOW_WEATHER", true);
    }

    public static String getWeaterReload(Context context) {
        // While nothing is stored, a fixed time stamp is returned in its place.
        return prefs(context).getString("WEATHER_RELOAD", "2000-01-01 00:00:00");
    }

    public static void setWeaterReload(Context context, String time) {
        prefs(context).edit().putString("WEATHER_RELOAD", time).apply();
    }

    public static String getweathertemp(Context context) {
        // Temperature, location and icon are stored as strings and read as empty strings until
        // they are set.
        return prefs(context).getString("WEATHER_TEMP", "");
    }

    public static void setweathertemp(Context context, String temp) {
        prefs(context).edit().putString("WEATHER_TEMP", temp).apply();
    }

    public static String getweatherlocation(Context context) {
        return prefs(context).getString("WEATHER_LOCATION", "");
    }

    public static void setweatherlocation(Context context, String location) {
        prefs(context).edit().putString("WEATHER_LOCATION", location).apply();
    }

    public static String getweathericon(Context context) {
        return prefs(context).getString("WEATHER_ICON", "");
    }

    public static void setweathericon(Context context, String icon) {
        prefs(context).edit().putString("WEATHER_ICON", icon).apply();
    }
}
