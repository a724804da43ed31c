/*
 * Reward callback that counts earned rewards for the passcode key in AdRewardManager's preferences
 * and reports each outcome to the security screen.
 */
package unnamed;

import com.talvelor.activites.SecurityOptionsActivity;

/**
 * The passcode unlock on the security screen (kind 0): two earned rewards unlock the passcode;
 * after one, the next ad is offered.
 */
public final class AdResultCallback implements AdRewardManager.Result {
    public final SecurityOptionsActivity activity;
    public final byte kind;

    public AdResultCallback(SecurityOptionsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRewardResult(boolean earned) {
        // A declined or failed reward leaves the stored count unchanged.
        if (!earned) {
            this.activity.handleAdResult(false, false);
            return;
        }
        String key = "feature_passcode";
        // Example: a stored count of 1 becomes 2, so the unlock flag is set and the counter
        // removed; a stored 0 becomes 1 and is saved.
        int watched = AdRewardManager.getWatchedCount(this.activity, key) + 1;
        if (watched >= 2) {
            AdRewardManager.prefs(this.activity).edit().putBoolean("passcode_unlocked", true).remove("watched_" + key).apply();
            this.activity.handleAdResult(true, true);
        } else {
            AdRewardManager.prefs(this.activity).edit().putInt("watched_" + key, watched).apply();
            // The first argument tells the screen whether a next ad is ready to offer.
            this.activity.handleAdResult(AdRewardManager.isAdReady(), false);
        }
    }
}
