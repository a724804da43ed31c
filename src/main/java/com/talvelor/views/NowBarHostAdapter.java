/*
 * Implements the NowBarMediaView host callbacks on behalf of a LockScreenView, reaching the
 * MAccessibilityService through lockScreen.service. The two open methods pick a PendingIntent,
 * store it in the service's pendingUnlockIntent and only then call toggleLockPanel, so the intent
 * is already in place when the toggle runs. onHostClosed fades the now-bar and shortcut views back
 * to full opacity.
 */
package com.talvelor.views;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.talvelor.entity.Notification;
import com.talvelor.services.MAccessibilityService;
import com.silky.studio.os13.lock.R;

public final class NowBarHostAdapter implements NowBarMediaView.Host {
    public final LockScreenView lockScreen;

    public NowBarHostAdapter(LockScreenView lockScreen) {
        this.lockScreen = lockScreen;
    }

    /**
     * Picks a target by SDK level: from S, the system UI broadcast if a receiver answers it, else
     * the volume panel; from Q, the media output settings panel for the notification's package;
     * below Q, sound settings. All use request code 0 with FLAG_UPDATE_CURRENT, so an equal
     * earlier PendingIntent gets its extras replaced. FLAG_IMMUTABLE is required for apps
     * targeting S.
     */
    @Override
    public final void openOutputSwitcher(Notification notification) {
        MAccessibilityService service = lockScreen.service;
        PendingIntent intent = null;
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.S) {
                // Prefer the system UI output switcher, otherwise fall back to the volume panel
                Intent outputIntent = new Intent("com.android.systemui.action.LAUNCH_MEDIA_OUTPUT_DIALOG")
                        .setPackage("com.android.systemui").putExtra("package_name", notification.pack);
                // Querying receivers first avoids handing over a broadcast no component handles on
                // builds without this system UI action.
                if (!service.getPackageManager().queryBroadcastReceivers(outputIntent, 0).isEmpty()) {
                    intent = PendingIntent.getBroadcast(service, 0, outputIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    intent = PendingIntent.getActivity(service, 0, new Intent("android.settings.panel.action.VOLUME"),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
            } else {
                intent = PendingIntent.getActivity(service, 0,
                        sdk >= Build.VERSION_CODES.Q
                        ? new Intent("com.android.settings.panel.action.MEDIA_OUTPUT")
                        .putExtra("com.android.settings.panel.extra.PACKAGE_NAME", notification.pack)
                        : new Intent("android.settings.SOUND_SETTINGS"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        } catch (RuntimeException e) {}
        // A RuntimeException while building the intent leaves it null. pendingUnlockIntent then
        // keeps whatever it already held, and the panel is still toggled.
        if (intent != null) {
            service.pendingUnlockIntent = intent;
        }
        service.toggleLockPanel();
    }

    /**
     * Prefers the notification's own content intent. Without one, it wraps the package's launcher
     * intent. A null or empty pack, or a package with no launch activity, yields null, and the
     * panel toggles anyway.
     */
    @Override
    public final void openPlayerApp(Notification notification) {
        MAccessibilityService service = lockScreen.service;
        PendingIntent pendingIntent = notification.pendingIntent;
        if (pendingIntent == null) {
            // No content intent: fall back to launching the notification's app
            String pack = notification.pack;
            if (pack != null && !pack.isEmpty()) {
                Intent launchIntent = service.getPackageManager().getLaunchIntentForPackage(notification.pack);
                if (launchIntent != null) {
                    pendingIntent = PendingIntent.getActivity(service, 0, launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = null;
                }
            } else {
                pendingIntent = null;
            }
        }
        if (pendingIntent != null) {
            service.pendingUnlockIntent = pendingIntent;
        }
        service.toggleLockPanel();
    }

    @Override
    public final void onHostClosed() {
        // findViewById returns null when an id is absent from the inflated layout, and either
        // now-bar field may be unset, hence the null checks. Each present view fades to alpha 1
        // over 200 ms.
        final View[] others = {
            lockScreen.nowBar,
            lockScreen.rootView.findViewById(R.id.more2),
            lockScreen.rootView.findViewById(R.id.fl_shortcut_right_legacy),
            lockScreen.legacyNowBar
        };
        for (View other : others) {
            if (other != null) {
                other.animate().alpha(1f).setDuration(200L).start();
            }
        }
    }
}
