package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The premium dialog's rewarded ad paid out (AdRewardManager has counted it for the item): the
 * item unlocks once enough ads are watched, else the next ad is loaded.
 */
public final class PremiumRewardCallback implements OnUserEarnedRewardListener {
    public final PremiumDialogController controller;

    public PremiumRewardCallback(PremiumDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        PremiumDialogController controller = this.controller;
        boolean unlocked = AdRewardManager.isUnlocked(controller.activity, controller.adUnitId);
        controller.unlockTheme(true, unlocked);
    }
}
