/*
 * Switch listener whose behaviour depends on mode. Mode 0 handles the accessibility service
 * switch. Turning it on re-enables the service component when the service is enabled in settings
 * but its static instance is null, then opens the intro screen with a thumbnail taken from the
 * applied theme. Turning it off disables gesture control, stops the service and hides the next
 * button. Mode 1 requests phone state permission when checked. Any other mode opens notification
 * listener settings if needed and records the choice in default preferences.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.talvelor.activites.IntroActivity;
import com.talvelor.activites.PermissionsActivity;
import com.talvelor.entity.ThemeData;
import com.talvelor.services.MAccessibilityService;
import com.talvelor.services.NotificationService;
import com.silky.studio.os13.lock.R;

public final class PermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0, 1 or any other value selects one of the three branches in onCheckedChanged.
     */
    public final byte mode;

    public final PermissionsActivity activity;

    public PermissionSwitchListener(PermissionsActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        byte mode = this.mode;
        PermissionsActivity activity = this.activity;
        switch (mode) {
            case 0:
                PermissionsActivity location = activity.activity;
                if (isChecked) {
                    // Read before building the intro intent so the theme's icon or image can be
                    // added as an extra; a missing key gives null and no extra.
                    String themeJson = PrefsProvider.getPreferences(location)
                            .getString("applied_theme_json", null);
                    if (AppUtils.isAccessibilityServiceEnabled(activity.activity)) {
                        if (MAccessibilityService.instance == null) {
                            // Toggle the service component to make the system rebind it.
                            try {
                                PackageManager pm = activity.activity.getPackageManager();
                                ComponentName componentName =
                                        new ComponentName(activity.activity, MAccessibilityService.class);
                                pm.setComponentEnabledSetting(
                                        componentName,
                                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                        PackageManager.DONT_KILL_APP);
                                pm.setComponentEnabledSetting(
                                        componentName,
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                        PackageManager.DONT_KILL_APP);
                            } catch (Exception ex) {
                                // A failure to toggle the component is only logged, and the intro
                                // still opens.
                                ex.printStackTrace();
                            }
                        }
                    }
                    Intent intro = new Intent(activity.activity, IntroActivity.class);
                    // A null or empty saved theme, or one that fails to decode, leaves out
                    // thumb_image. The icon is preferred, with the image used when the icon is
                    // null or empty.
                    if (themeJson != null) {
                        try {
                            if (!themeJson.isEmpty()) {
                                ThemeData theme = (ThemeData) new JsonCodec((byte) 3).decode(ThemeData.class, themeJson);
                                if (theme != null) {
                                    String icon = theme.getIcon();
                                    intro.putExtra("thumb_image", (icon == null || icon.isEmpty()) ? theme.getImage() : icon);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    activity.startActivity(intro);
                } else {
                    // The steps below run inside one try that swallows any Throwable. A failure
                    // part way skips the remaining steps, but the next button is still hidden.
                    AppUtils.setGestureControl(location, false);
                    Context context = activity.activity;
                    try {
                        AccessibilityService instance = MAccessibilityService.instance;
                        if (instance != null) {
                            instance.disableSelf();
                        }
                        context.stopService(new Intent(context, MAccessibilityService.class));
                        LockSettings.setServiceEnabled(context, false);
                    } catch (Throwable ignored) {
                    }
                    activity.nextButton.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (isChecked) {
                    // Unchecking does nothing in this mode.
                    activity.accessPhoneStatePermision();
                }
                break;
            default:
                if (isChecked) {
                    // Settings open only when the listener is not already enabled; if starting the
                    // activity throws, a toast is shown instead.
                    if (!PermissionsActivity.isNotificationListenerEnabled(activity.activity)) {
                        try {
                            Intent i = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                            Bundle bundle = new Bundle();
                            // The package/class component name is put both as a direct extra and
                            // inside the show_fragment_args bundle, under the fragment_args_key
                            // key.
                            String cn = activity.activity.getPackageName()
                                    + "/"
                                    + NotificationService.class.getName();
                            bundle.putString(":settings:fragment_args_key", cn);
                            i.putExtra(":settings:fragment_args_key", cn);
                            i.putExtra(":settings:show_fragment_args", bundle);
                            activity.startActivity(
                                    i,
                                    ActivityOptions.makeCustomAnimation(
                                            activity.activity, R.anim.fade_in, R.anim.fade_out)
                                            .toBundle());
                        } catch (Exception e) {
                            Toast.makeText(
                                    activity.activity,
                                    R.string.msg_notification_service_not_found,
                                    Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                    SharedPreferences sp =
                            PreferenceManager.getDefaultSharedPreferences(activity.activity);
                    // Reached only when checked, so this stores true; unchecking leaves the stored
                    // value unchanged.
                    sp.edit().putBoolean("NOTIFICATION", isChecked).apply();
                }
                break;
        }
    }
}
