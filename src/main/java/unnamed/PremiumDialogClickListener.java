/*
 * Handles two buttons of a premium-features dialog through one listener, chosen by the mode byte.
 * Mode 0 closes the dialog, and any other value starts the rewarded-ad unlock; both read their
 * state from the shared host controller.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.silky.studio.os13.lock.R;

public final class PremiumDialogClickListener implements View.OnClickListener {
    public final byte mode;
    public final PremiumDialogController host;

    public PremiumDialogClickListener(PremiumDialogController host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Close: stop the countdown and dismiss the dialog while the activity is alive
                Activity activity = host.activity;
                CountDownTimer timer = host.timer;
                // The countdown is cancelled first and unconditionally, so it stops even when the
                // dialog cannot be dismissed.
                if (timer != null) {
                    timer.cancel();
                }
                try {
                    Dialog dialog = host.dialog;
                    // Dismissing is skipped unless the dialog is showing and the activity is
                    // neither finishing nor destroyed; any exception from dismiss is logged rather
                    // than propagated.
                    if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        host.dialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("PremiumFeaturesDialog", "Error dismissing dialog on close: " + e.getMessage());
                }
                return;
            }
            default: {
                // Unlock: show the rewarded ad, or start loading it if it is not ready yet
                boolean ready = AdRewardManager.isAdReady();
                Activity activity = host.activity;
                // When no ad is ready, this click shows no ad: it starts a load with a
                // PremiumAdCallback and shows a toast.
                if (!ready) {
                    AdRewardManager.load(activity, new PremiumAdCallback(host, (byte) 0));
                    Toast.makeText(activity, R.string.msg_ad_still_loading, Toast.LENGTH_SHORT).show();
                } else {
                    AdRewardManager.show(activity, host.adUnitId, new PremiumRewardCallback(host));
                }
                return;
            }
        }
    }
}
