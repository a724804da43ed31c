package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Debug builds only: a long press on the premium dialog's watch button reports the reward state
 * (ads watched for this item, ad ready or not) and asks for an ad if none is ready. It unlocks nothing.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final PremiumDialogController controller;

    public LongClickListener(PremiumDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onLongClick(View view) {
        PremiumDialogController controller = this.controller;
        boolean ready = AdRewardManager.isAdReady();
        Toast.makeText(controller.activity, "Watched " + AdRewardManager.getWatchedCount(controller.activity, controller.adUnitId)
                + " of 2, ad " + (ready ? "ready" : "loading"), Toast.LENGTH_SHORT).show();
        if (!ready) {
            AdRewardManager.load(controller.activity, new PremiumAdCallback(controller, (byte) 0));
        }
        return true;
    }
}
