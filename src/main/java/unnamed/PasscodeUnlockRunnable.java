/*
 * Runnable for a SecurityOptionsActivity that, chosen by a mode byte, either refreshes the ad
 * button or grants the passcode unlock when no rewarded video can be shown.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.talvelor.activites.SecurityOptionsActivity;
import com.silky.studio.os13.lock.R;

public final class PasscodeUnlockRunnable implements Runnable
{
    public final byte mode;
    public final SecurityOptionsActivity activity;
    
    public PasscodeUnlockRunnable(final SecurityOptionsActivity activity, final byte mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final byte mode = this.mode;
        final SecurityOptionsActivity activity = this.activity;
        switch (mode) {
            // Every mode other than 0 comes here; it acts only while the ad dialog is still
            // showing and no rewarded video is available, and otherwise does nothing.
            default: {
                final Dialog dialog = activity.adDialog;
                if (dialog != null && dialog.isShowing() && !AdRewardManager.hasRewardedVideo()) {
                    // Sets passcode_unlocked in the rewarded_unlock preferences and drops the
                    // watched_feature_passcode key before the dialog closes and passcode setup
                    // opens; apply writes in the background.
                    activity.getSharedPreferences("rewarded_unlock", 0).edit().putBoolean("passcode_unlocked", true).remove("watched_feature_passcode").apply();
                    Log.d("RewardedUnlock", "no rewarded video available: passcode unlocked for free");
                    activity.adDialog.dismiss();
                    Toast.makeText(activity, R.string.passcode_ads_done, Toast.LENGTH_LONG).show();
                    activity.startPasscodeSetup();
                    break;
                }
                break;
            }
            case 0: {
                activity.updateAdButton();
                break;
            }
        }
    }
}
