/*
 * Turns screen and call-state broadcasts into show or hide lock-screen requests sent through
 * BroadcastSender, and does nothing when AppStatus.isEnabled is false. Screen off and user present
 * request a hide; boot requests a show. Screen on also requests a show, but first may turn off
 * auto wallpaper when more than 30 minutes have passed since the stored BACKGROUND_TIME. After the
 * action branches, any call-state extra is checked: ringing hides, while off-hook and idle show
 * only when the USING preference is true.
 */
package com.talvelor.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppStatus;
import unnamed.AutoWallpaperUtils;
import unnamed.BroadcastSender;
import unnamed.WindowUtils;

public class LockScreenReceiver extends BroadcastReceiver {
    /**
     * Sends an intent that carries only one of two custom action strings and no extras.
     */
    public static void sendScreenRequest(Context context, boolean isShow) {
        Intent intent = new Intent();
        if (isShow)
            intent.setAction("com.system.request.show.lock.screen");
        else
            intent.setAction("com.system.request.hide.lock.screen");
        BroadcastSender.getInstance(context).send(intent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (!AppStatus.isEnabled(context))
            return;
        // request to hide lock screen
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            try {
                sendScreenRequest(context, false);
            } catch (Exception e) {
            }
            // request to show lock screen
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // The elapsed-time check runs only when AUTO_WALLPAPER is on and WindowUtils.isSet
            // reports false for "auto_wallpaper".
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("AUTO_WALLPAPER", false)
                    && !WindowUtils.isSet(context, "auto_wallpaper")) {
                // The current time is formatted and parsed back, truncating it to whole seconds. A
                // missing BACKGROUND_TIME defaults to "", which fails to parse; the ParseException
                // is caught, and auto wallpaper is left unchanged.
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar curDate = Calendar.getInstance();
                String str = formatter.format(curDate.getTime());
                try {
                    Date d1 = formatter.parse(str);
                    Date d2 = formatter.parse(PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("BACKGROUND_TIME", ""));
                    // The difference is in milliseconds, and the integer division floors it to
                    // whole minutes: 31 min 59 s gives 31 and disables, while 30 min 59 s gives 30
                    // and does not.
                    long diff = d1.getTime() - d2.getTime();
                    Log.i("Duration", String.valueOf(diff / (1000 * 60)));
                    // 30 min
                    if ((diff / (1000 * 60)) > 30)
                        AutoWallpaperUtils.setEnabled(context, false);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            try {
                sendScreenRequest(context, true);
            } catch (Exception e) {
            }
            // request to show lock screen at boot complete
        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (AppStatus.isEnabled(context)) {
                try {
                    sendScreenRequest(context, true);
                } catch (Exception e) {
                }
                // unlock
            }
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            try {
                sendScreenRequest(context, false);
            } catch (Exception e) {
            }
        }

        // call manager state
        try {

            // Runs after the action branches for every received intent; only intents that carry
            // EXTRA_STATE reach the checks.
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (state != null) {
                // ringing
                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)
                        && AppStatus.isEnabled(context))
                    sendScreenRequest(context, false);
                // calling
                if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)
                        && AppStatus.isEnabled(context)) {
                    SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
                    // USING defaults to false, so off-hook and idle send no request until it has
                    // been stored as true.
                    boolean using = shared.getBoolean("USING", false);
                    if (using)
                        sendScreenRequest(context, true);
                }
                // idle state
                if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)
                        && AppStatus.isEnabled(context)) {
                    SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
                    boolean using = shared.getBoolean("USING", false);
                    if (using)
                        sendScreenRequest(context, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
