package unnamed;

/** Runs when the rewarded ad asked for from the premium dialog's watch button has loaded. */
public final class PremiumAdCallback implements Runnable {
    public final byte kind;
    public final PremiumDialogController controller;

    public PremiumAdCallback(PremiumDialogController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (this.controller.isDialogShowing()) {
            this.controller.updateRewardText();
        }
    }
}
