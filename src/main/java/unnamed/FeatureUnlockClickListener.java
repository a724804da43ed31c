/*
 * A click runs the action fixed by kind when the listener was built. Kinds 1 and 2 call tryUnlock
 * with false or true. Kind 3 goes to the home screen asking for the pro offer. Every other kind
 * just closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talvelor.activites.FeatureUnlockActivity;
import com.talvelor.activites.HomeActivity;

/** FeatureUnlockActivity's taps: 0 outside and 4 "not now" close, 1 one ad, 2 two ads, 3 go pro. */
public final class FeatureUnlockClickListener implements View.OnClickListener {
    public final FeatureUnlockActivity activity;
    public final byte kind;

    public FeatureUnlockClickListener(FeatureUnlockActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                this.activity.tryUnlock(false);
                return;
            case 2:
                this.activity.tryUnlock(true);
                return;
            case 3:
                // CLEAR_TOP brings an existing HomeActivity forward and drops the screens above
                // it. finish then also removes this activity, whatever the flag left.
                this.activity.startActivity(new Intent(this.activity, HomeActivity.class)
                        .putExtra("show_pro", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                this.activity.finish();
                return;
            default:
                this.activity.finish();
        }
    }
}
