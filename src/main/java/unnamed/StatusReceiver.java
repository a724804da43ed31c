/*
 * One receiver class serves the accessibility service's four registrations, chosen by kind. Each
 * updates the lock-screen panel or the top-bar views through the service, and each ignores intents
 * without an action. Work for the local broadcasts is passed to the lock screen view or to its
 * executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.silky.studio.os13.lock.R;

import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.LockScreenView;

/**
 * The service's receivers, picked by kind: 0 the local broadcasts (notifications, show/hide
 * requests, editor helper results), 1 battery and time ticks, 2 Wi-Fi and connectivity, 3
 * Bluetooth and NFC.
 */
public final class StatusReceiver extends BroadcastReceiver {
    public final MAccessibilityService service;
    public final byte kind;

    public StatusReceiver(MAccessibilityService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MAccessibilityService service = this.service;
        String action = intent.getAction();
        // Every kind switches on the action, so an intent without one is dropped before any work.
        if (action == null) return;
        switch (this.kind) {
            case 0: {
                LockScreenView lockScreenView = service.lockScreenView;
                // The action carries the package name, so only broadcasts meant for this app
                // match.
                if (action.equals("from_notification_service" + service.getPackageName())) {
                    // Images are decoded off the main thread; the result is posted back to it.
                    if (lockScreenView != null) {
                        LockScreenView.executor.execute(new TaskRunner(lockScreenView, intent, (byte) 25));
                    }
                } else if (action.equals("com.system.request.show.lock.screen")) {
                    // A null root view means the panel was never built, so show and hide requests
                    // are ignored.
                    if (service.rootView != null) service.setPanelVisible(true);
                } else if (action.equals("com.system.request.hide.lock.screen")) {
                    if (service.rootView != null) service.setPanelVisible(false);
                } else if (action.equals("com.talvelor.EDIT_HELPER_DONE")) {
                    if (lockScreenView != null) {
                        lockScreenView.applyGalleryResult(intent.getStringExtra("what"), intent.getStringExtra("path"));
                    }
                }
                return;
            }
            case 1:
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    // A missing scale defaults to 100. A missing level reads -1 and is rejected
                    // below.
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    // A zero scale would divide by zero, so it is rejected here too.
                    if (level < 0 || scale <= 0) return;
                    // Integer division rounds down; level 45 of scale 50 gives 90.
                    int percent = level * 100 / scale;
                    // One text style shows the percent sign and the other the bare number.
                    for (View v : service.findTopbarViews(R.id.battery_level_tv)) {
                        if (v instanceof TextView) ((TextView) v).setText(percent + "%");
                    }
                    for (View v : service.findTopbarViews(R.id.battery_level_tv_2)) {
                        if (v instanceof TextView) ((TextView) v).setText(String.valueOf(percent));
                    }
                    // The battery animation has one frame per percent.
                    for (View v : service.findTopbarViews(R.id.top_battery_iv_2)) {
                        if (v instanceof LottieAnimationView) MAccessibilityService.setLottieMarker((LottieAnimationView) v, percent);
                    }
                } else if (service.lockScreenView != null) {
                    // A minute passed: widgets showing times and countdowns are rebuilt.
                    service.lockScreenView.refreshWidgets();
                }
                return;
            case 2:
                // Parsing and display of Wi-Fi and connectivity changes are left to the service.
                service.postNetworkState(intent);
                return;
            case 3:
                // The top bar has an NFC icon only; Bluetooth changes need no redraw.
                service.updateNfcIcon();
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
