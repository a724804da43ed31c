package com.game.studio.launcherwidgets.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import unnamed.TextUtil;
import unnamed.Services;
import unnamed.Defaults2;
import unnamed.WidgetUpdater;
import unnamed.BitOps;
import unnamed.Equality;
import unnamed.WeatherRepository2;
import unnamed.ProcessNotifier;
import unnamed.ReceiverRegistrar;
import unnamed.PermissionUtil;

/**
 * Requests the single runtime permission named by the "permission" extra. When the
 * request is refused and can no longer be asked for, the app's details settings
 * screen is opened instead. The widgets are refreshed before finishing.
 */
public final class GrantActivity extends Activity {

    /**
     * Whether a rationale was to be shown before the request was fired.
     * Kept across recreation through [onSaveInstanceState].
     */
    public boolean showRationale;

    /** `SystemClock.elapsedRealtime()` at which the request was fired, used to
     * tell an instant refusal from one made in the dialog. Kept across
     * recreation through [onSaveInstanceState].
     */
    public long askedAtMillis;

    private static final String REQUESTED_PREFS = "launcher_widgets_grants";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String permission = getIntent().getStringExtra("permission");
        // A missing or blank permission name leaves nothing to request.
        if (permission == null || TextUtil.isBlank(permission)) {
            finish();
            return;
        }

        // Already granted: run the same refresh as after a request, without showing any dialog.
        if (ReceiverRegistrar.checkPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            Defaults2.DEFAULT.set(Defaults2.DEFAULT.get() + 1);
            BitOps.cachedValue = null;
            WidgetUpdater.scheduleRepaint(this);
            ProcessNotifier.broadcastUpdate(this);
            finish();
            return;
        }

        // After recreation the request is still pending and its result reaches this instance, so
        // only the saved state is restored and no second request is fired.
        if (savedInstanceState != null) {
            askedAtMillis = savedInstanceState.getLong("asked_at");
            showRationale = savedInstanceState.getBoolean("rationale_before");
            return;
        }
        showRationale = PermissionUtil.shouldShowRationale(this, permission);
        // A shown rationale marks the permission as asked before, which later lets a silent
        // refusal open settings.
        if (showRationale) {
            getSharedPreferences(REQUESTED_PREFS, MODE_PRIVATE)
                    .edit()
                    .putBoolean(permission, true)
                    .apply();
        }
        // Taken just before the request so the result handler can measure how fast the answer
        // came.
        askedAtMillis = SystemClock.elapsedRealtime();
        PermissionUtil.requestPermissions(this, new String[]{permission}, 71);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both arrays are empty when the request is interrupted; permission then stays null,
        // settings are not opened, and the widgets are still refreshed.
        String permission = permissions.length == 0 ? null : permissions[0];
        Integer result = grantResults.length == 0 ? null : grantResults[0];
        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean resultGranted = result != null && result.intValue() == 0;
        boolean isPermanentlyDenied = permission != null && PermissionUtil.shouldShowRationale(this, permission);

        // Remember permissions for which a rationale is shown
        if (isPermanentlyDenied) {
            getSharedPreferences(REQUESTED_PREFS, MODE_PRIVATE).edit().putBoolean(permission, true).apply();
        }

        // Refused with no rationale before or now: if it was refused earlier or the
        // answer came back almost at once, the dialog can no longer be shown, so
        // open the app's settings screen.
        if (!resultGranted && permission != null
                && !showRationale
                && !isPermanentlyDenied
                && (getSharedPreferences(REQUESTED_PREFS, MODE_PRIVATE).getBoolean(permission, false)
                        || SystemClock.elapsedRealtime() - askedAtMillis < 500L)) {
            // Example: an answer 300 ms after the request counts as instant and opens settings;
            // one after 2000 ms does so only if the permission was recorded earlier.
            try {
                startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable e) {
                // No settings screen to open; nothing else to do.
            }
        }

        // Activity recognition granted: notify the tracker and repaint.
        if (resultGranted && Equality.equal(permission, "android.permission.ACTIVITY_RECOGNITION")) {
            Services.tracker.onActivityRecognitionGranted(this);
            WidgetUpdater.scheduleRepaint(this);
        }
        // If the coarse-location permission was just granted, fetch the weather.
        if (resultGranted && Equality.equal(permission, "android.permission.ACCESS_COARSE_LOCATION")) {
            WeatherRepository2.refreshWeatherAsync(this, true);
        }
        // Runs on every result, granted or not, so the widgets always redraw with the current
        // permission state.
        Defaults2.DEFAULT.set(Defaults2.DEFAULT.get() + 1);
        BitOps.cachedValue = null;
        WidgetUpdater.scheduleRepaint(this);
        ProcessNotifier.broadcastUpdate(this);
        finish();
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putLong("asked_at", askedAtMillis);
        outState.putBoolean("rationale_before", showRationale);
    }
}
