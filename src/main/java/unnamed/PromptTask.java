/*
 * Stores when the feature-lock prompt was shown, then opens the unlock flow for the given feature
 * through ComposeColorConverter.startFeatureUnlock.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

/** Kind 6: Home's feature-lock prompt. The time is stored, then the unlock screen opens for the feature. */
public final class PromptTask implements Runnable {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final String feature;
    public final byte kind;

    public PromptTask(Activity activity, SharedPreferences prefs, String feature, byte kind) {
        this.activity = activity;
        this.prefs = prefs;
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // If the activity is closing or gone, nothing happens, and no timestamp is written either.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        // prompted_at holds wall-clock epoch milliseconds, written before the unlock screen
        // starts.
        this.prefs.edit().putLong("prompted_at", System.currentTimeMillis()).apply();
        ComposeColorConverter.startFeatureUnlock(this.activity, this.feature);
    }
}
