/*
 * Ends one rewarded-ad showing on the feature-unlock screen. Whichever of dismissal or show
 * failure comes first reports the reward result to the grant listener, clears the ad display state
 * and starts loading the next rewarded ad.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.talvelor.activites.FeatureUnlockActivity;

/** The feature-unlock ad's end (kind 1): the grant listener learns whether the reward came. */
public final class SettingsButton extends FullScreenContentCallback {
    public final FeatureUnlockActivity activity;
    public final ResponseErrorListener grant;
    public final boolean[] granted;
    public final byte kind;
    public boolean done;

    public SettingsButton(FeatureUnlockActivity activity, ResponseErrorListener grant, boolean[] granted, byte kind) {
        this.activity = activity;
        this.grant = grant;
        this.granted = granted;
        this.kind = kind;
    }

    /**
     * The done flag makes the first callback win, so the grant listener hears once even if both
     * dismissal and failure arrive.
     */
    public final void finish(boolean result) {
        if (this.done) {
            return;
        }
        this.done = true;
        AdDisplayState.onAdHidden();
        this.grant.onResult(result);
        AdRewardManager.load(this.activity, new FeatureUnlockRunnable(this.activity, (byte) 0));
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is read only at dismissal, so a reward reported while the ad was showing
        // counts.
        this.finish(this.granted[0]);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.finish(false);
    }
}
