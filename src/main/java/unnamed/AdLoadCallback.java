package unnamed;

/**
 * Runs when the premium dialog's rewarded ad has loaded: the reward text and the watch button are
 * refreshed. Kind 0 is the load started with the dialog, kind 1 the load of the next ad after one
 * was watched.
 */
public final class AdLoadCallback implements Runnable {
    public final byte kind;
    public final PremiumDialogController controller;

    public AdLoadCallback(PremiumDialogController controller, byte kind) {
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
