/*
 * Prompts the user to let the app keep running in the background and opens the matching system
 * screen. showPrompt records in "background_run" that the prompt was shown before the dialog
 * appears, so the mark is set even if the user cancels. OK calls openSettings and then the
 * optional onDone. openSettings tries each known auto-start screen in order and falls back to the
 * battery-optimisation request.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Asks once to let the lock screen run in the background: battery optimisation off, or the
 * maker's auto-start screen where the device has one. "asked" in "background_run" is set when the
 * prompt is shown.
 */
public final class BackgroundRunHelper {

    /** Auto-start settings screens of some device makers. */
    public static final ComponentName[] autoStartComponents = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
    };

    public static void showPrompt(final Activity activity, final Runnable onDone) {
        activity.getSharedPreferences("background_run", Context.MODE_PRIVATE).edit().putBoolean("asked", true).apply();
        new AlertDialog.Builder(activity)
                .setTitle("Keep the lock screen running")
                .setMessage("Allow the app to run in the background so the lock screen shows every time the screen turns on.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSettings(activity);
                        // onDone runs only after OK; cancel closes the dialog without running it.
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @SuppressLint("BatteryLife")
    public static void openSettings(Activity activity) {
        for (ComponentName component : autoStartComponents) {
            Intent intent = new Intent().setComponent(component);
            // A maker's screen is opened only if some activity on this device resolves it. The
            // first match wins, and the battery request is then skipped.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return;
            }
        }
        try {
            // Asks directly to exempt this package from battery optimisation. Where no activity
            // handles that request, the general optimisation settings list opens instead.
            activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }
}
