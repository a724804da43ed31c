/*
 * Handles taps for the theme preview screen. The apply path waits for four preview resources to
 * load. It then gates every theme except one exempt by name behind ad removal or a per-theme
 * unlock. Next it saves the theme as JSON with its id and background bitmap, updates the review
 * counters, and marks the theme applied and the lock enabled. Last, it opens the theme's own app
 * by package name, offering an install dialog if that app is missing, or routes to the home or
 * intro screen.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import com.talvelor.activites.HomeActivity;
import com.talvelor.activites.IntroActivity;
import com.talvelor.activites.PermissionsActivity;
import com.talvelor.activites.ThemePreviewActivity;
import com.talvelor.entity.ThemeData;
import com.silky.studio.os13.lock.R;

/** Click listener of the theme preview screen: mode 0 closes the screen,
 any other mode applies the previewed theme. */
public final class ThemeApplyClickListener implements View.OnClickListener {
    public final byte mode;
    /**
     * The preview screen; the apply path reads its load flags, theme, wallpaper view and package
     * name.
     */
    public final ThemePreviewActivity activity;

    public ThemeApplyClickListener(ThemePreviewActivity activity, byte b) {
        mode = b;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ThemePreviewActivity a = activity;
        switch (mode) {

            // ── mode 0 : close the preview screen ──
            case 0: {
                a.finish();
                break;
            }

            // ── other modes : apply the previewed theme ──
            default:
                // If any resource is still loading, ask the user to wait.
                if (!a.backgroundLoaded || !a.widgetLoaded
                        || !a.leftIconLoaded || !a.rightIconLoaded) {
                    // Returns before anything is saved, so a tap during loading changes no state.
                    Toast.makeText(a,
                        R.string.msg_please_wait_for_resources_to_finish_load,
                        Toast.LENGTH_SHORT).show();
                    return;
                }

                // Every theme except "Simple OS Lock Screen" needs the ads removed
                // or an unlock for this theme id; otherwise the premium dialog is shown.
                if (a.theme != null && !"Simple OS Lock Screen".equalsIgnoreCase(a.theme.getName())
                        && !CommonUtils.isAdRemovedOrActive(a)
                        && !AdRewardManager.isThemeUnlocked(a, a.theme.getId())) {
                    // A new controller replaces any earlier one on the activity, and the method
                    // returns without saving the theme.
                    a.task = new PremiumDialogController(a);
                    a.task.adUnitId   = a.theme.getId();
                    a.task.themeTitle = a.theme.getName();
                    a.task.showDialog();
                    return;
                }

                if (a.theme != null) {
                    // Persist the theme as a single JSON blob.
                    String json = new JsonConverter((byte) 3).toJson(a.theme);
                    // Mode 0 is private mode. apply() writes asynchronously, so the value is in
                    // memory at once but may not be on disk yet.
                    a.getSharedPreferences(PrefsProvider.getPrefsName(a), 0).edit().putString("applied_theme_json", json).apply();
                    AdRewardManager.saveThemeId(a, a.theme.getId());

                    // Count applies of a different theme for the in-app review prompt.
                    String id = a.theme.getId();
                    SharedPreferences reviewPrefs = a.getSharedPreferences("in_app_review", 0);
                    String lastThemeId = reviewPrefs.getString("last_theme_id", null);
                    // Applying the same id again leaves the counters untouched, while a null id is
                    // always counted.
                    if (id == null || !id.equals(lastThemeId)) {
                        int previousApplies = reviewPrefs.getInt("theme_applies", 0);
                        int applies = previousApplies + 1;
                        // A review is due on the 2nd apply and on every 6th apply after it.
                        boolean reviewDue = applies == 2 || (applies > 2 && (previousApplies - 1) % 6 == 0);
                        // review_due is ORed with its stored value, so this code can set it but
                        // never clears it.
                        reviewPrefs.edit().putInt("theme_applies", applies).putString("last_theme_id", id)
                                .putBoolean("review_due",
                                        reviewPrefs.getBoolean("review_due", false) || reviewDue).apply();
                    }

                    // Save the previewed background bitmap.
                    if (a.wallpaper.getDrawable() instanceof BitmapDrawable) {
                        // Only a BitmapDrawable exposes a bitmap; any other drawable type, or a
                        // null bitmap, is not saved.
                        Bitmap bitmap = ((BitmapDrawable) a.wallpaper.getDrawable()).getBitmap();
                        if (bitmap != null) {
                            CommonUtils.saveBackgroundImage(a, bitmap);
                        }
                    }
                }
                // With a null theme, the gate and the saving above are skipped, but these two
                // flags are still set.
                ThemeSettings.setApplied(a, true);
                LockSettings.setEnabled(a, true);

                String packageName = a.pkgName;
                // A null or empty package name takes the in-app path in the else branch.
                if (packageName != null && !packageName.isEmpty()) {
                    // The theme comes with its own application: open it, or offer to install it.
                    try {
                        // getApplicationInfo throws NameNotFoundException when the package is not
                        // installed, and that exception is what picks the install dialog.
                        a.getPackageManager().getApplicationInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // Falls back to a generic title when the theme is null.
                        String title = a.theme != null ? a.theme.getName() + " Theme" : "Install Theme";
                        DialogBuilder builder = new DialogBuilder(new ContextThemeWrapper(a, R.style.AlertDialogCustom), 0);
                        ((DialogParams) builder.params).title = title;
                        builder.setMessage(R.string.dialog_install_from_playstore);
                        // The positive button gets a mode-4 DialogClickListener bound to the
                        // activity; the negative button gets no listener.
                        builder.setPositiveButton(R.string.yes, new DialogClickListener(a, (byte) 4));
                        builder.setNegativeButton(R.string.dialog_no, null);
                        AlertDialogHost dialog = builder.show();
                        // -1 and -2 are the positive and negative button ids, and -16777216 is
                        // 0xFF000000, opaque black.
                        dialog.getButton(-1).setTextColor(-16777216);
                        dialog.getButton(-2).setTextColor(-16777216);
                        // Returns so that the launch code below is skipped for a missing package;
                        // the preview stays open.
                        return;
                    }
                    // getLaunchIntentForPackage returns null when the installed package has no
                    // launcher activity, which leads to the failure toast.
                    Intent launchIntent = a.getPackageManager().getLaunchIntentForPackage(a.pkgName);
                    if (launchIntent != null) {
                        a.startActivity(launchIntent);
                    } else {
                        Toast.makeText(a, R.string.msg_failed_to_open_theme_application,
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(a, R.string.msg_theme_applied_successfully, Toast.LENGTH_SHORT).show();
                    Intent intent;
                    // Home opens only when lock setup and permissions are done, plus notification
                    // permission on API 33 and above; a result of 0 is PERMISSION_GRANTED.
                    if (LockSettings.isConfigured(a) && PermissionsActivity.hasPermissions(a)
                            && (Build.VERSION.SDK_INT < 33
                            || PermissionUtil.checkSelfPermission(a, "android.permission.POST_NOTIFICATIONS") == 0)) {
                        intent = new Intent(a, HomeActivity.class);
                        // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP, which
                        // reuses a running home screen instead of stacking a new one.
                        intent.addFlags(603979776);
                    } else {
                        intent = new Intent(a, IntroActivity.class);
                        ThemeData theme = a.theme;
                        if (theme != null) {
                            String icon = theme.getIcon();
                            // Uses the theme icon for the thumbnail, or the main image when the
                            // icon is null or empty.
                            intent.putExtra("thumb_image",
                                    icon == null || icon.isEmpty() ? a.theme.getImage() : icon);
                        }
                    }
                    a.startActivity(intent);
                    // The preview closes only on this path; the external-app paths leave it open.
                    a.finish();
                }
                break;
        }
    }
}
