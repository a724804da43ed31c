/*
 * Runnable that updates a FeatureUnlockActivity according to a one-byte action code fixed at
 * construction.
 */
package unnamed;

import com.talvelor.activites.FeatureUnlockActivity;

public final class FeatureUnlockRunnable implements Runnable
{
    public final byte action;
    public final FeatureUnlockActivity activity;
    
    public FeatureUnlockRunnable(final FeatureUnlockActivity activity, final byte action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // Action 0 only refreshes the labels; action 1 and every other value first set adFailed,
        // so the default branch and case 1 behave the same.
        switch (this.action) {
            default: {
                this.activity.adFailed = true;
                this.activity.refreshLabels();
                break;
            }
            case 1: {
                this.activity.adFailed = true;
                this.activity.refreshLabels();
                break;
            }
            case 0: {
                this.activity.refreshLabels();
                break;
            }
        }
    }
}
