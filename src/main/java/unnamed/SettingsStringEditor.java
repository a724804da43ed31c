package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Kind 26: marks the shared flag when the ad reports the reward. */
public final class SettingsStringEditor implements OnUserEarnedRewardListener {
    public final boolean[] granted;
    public final byte kind;

    public SettingsStringEditor(boolean[] granted, byte kind) {
        this.granted = granted;
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        this.granted[0] = true;
    }
}
