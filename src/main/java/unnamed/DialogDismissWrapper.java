package unnamed;

import android.content.DialogInterface;

/** Kind 1: any dismiss of a house ad dialog runs its finishing action. */
public final class DialogDismissWrapper implements DialogInterface.OnDismissListener {
    public final Runnable action;
    public final byte kind;

    public DialogDismissWrapper(Runnable action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.action.run();
    }
}
