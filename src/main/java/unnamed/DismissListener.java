package unnamed;

import android.content.DialogInterface;

/**
 * Dialog close handling. Kind 1: the premium dialog closed, so its offer countdown stops. Kind 2:
 * the rating sheet was cancelled, so the chosen rating is dropped.
 */
public final class DismissListener implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public final byte kind;
    public final Object target;

    public DismissListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 1:
                PremiumDialogController controller = (PremiumDialogController) this.target;
                if (controller.timer != null) {
                    controller.timer.cancel();
                    controller.timer = null;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 2:
                ((RatingHolder) this.target).value = 0;
                return;
            default:
                return;
        }
    }
}
