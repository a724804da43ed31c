/*
 * Handles a dialog button by switching on kind and reading target as a different type for each
 * branch. Kind 0 tries the app's notification settings and falls back to the app details page.
 * Kind 1 dismisses the dialog and sends the activity home. Every other kind finds the theme and
 * its activity through a TaskRunnable's PurchaseClickListener and opens the theme's store page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.talvelor.activites.NotificationPermissionActivity;
import com.talvelor.entity.ThemeData;

/**
 * Dialog buttons by kind: 0 opens the app's notification settings and 1 leaves the notification
 * screen (both for NotificationPermissionActivity); 2 opens the store page of the theme a
 * TaskRunnable offers to install.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * For kinds 0 and 1 this must be a NotificationPermissionActivity, and for any other kind a
     * TaskRunnable whose target is a PurchaseClickListener; a wrong pairing fails with a
     * ClassCastException in onClick.
     */
    public final Object target;
    public final byte kind;

    public DialogClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                NotificationPermissionActivity activity = (NotificationPermissionActivity) this.target;
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                // Not every device handles the per-app notification settings action, so
                // ActivityNotFoundException falls back to the general app details page.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                }
                return;
            }
            case 1:
                dialog.dismiss();
                ((NotificationPermissionActivity) this.target).leaveToHome();
                return;
            // Every kind other than 0 and 1 lands here, not only kind 2.
            default: {
                PurchaseClickListener offer = (PurchaseClickListener) ((TaskRunnable) this.target).target;
                ThemeData theme = (ThemeData) offer.theme;
                android.app.Activity activity = ((ThemeAdapter) offer.adapter).activity;
                // The market scheme needs a store app to handle it; without one, the https page of
                // the same package opens instead.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + theme.getPkg())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + theme.getPkg())));
                }
            }
        }
    }
}
