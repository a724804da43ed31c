package com.talvelor.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import unnamed.AppStatus;
import unnamed.LockSettings;

/** The legacy lock screen's view of the security settings, under the keys the app writes them. */
public final class MySettings {

    public static boolean getPatternEnable(Context context) {
        return AppStatus.isPatternEnabled(context);
    }

    public static boolean getPasscodeEnable(Context context) {
        return AppStatus.isPasscodeEnabled(context);
    }

    public static String getPassword(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Password", "");
    }

    public static String getPattern(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("PATTERN", "");
    }

    public static boolean getSound(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ENABLE_SOUND", true);
    }

    public static boolean getVibrate(Context context) {
        return LockSettings.isVibrationEnabled(context);
    }

    /** Whether the lock screen is up for a look only (the demo): then it does not lock. */
    public static void setDemo(Context context, boolean demo) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("DEMO", demo).apply();
    }
}
