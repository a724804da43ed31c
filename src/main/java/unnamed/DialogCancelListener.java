/*
 * On cancel, a dialog's owner tracker is told that the dialog closed. A "dismiss" action is then
 * logged under an event name chosen by type, and the optional callback runs last.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashMap;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DismissCallback callback;
    public final DialogOwner owner;
    /**
     * Selects the logged event name: 0 logs "dialog_click", and every other value logs "rtsdc".
     * Tracking and the callback are the same for both.
     */
    public final byte type;

    public DialogCancelListener(DialogOwner owner, DismissCallback callback, byte type) {
        this.type = type;
        this.owner = owner;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Both branches run in the same order: tracker first, then the event, then the callback. A
        // null callback only skips that last step.
        switch(this.type) {
            case 0:
                this.owner.tracker.onDialogClosed(this.owner.dialogId);
                HashMap<String, String> properties = new HashMap<>();
                properties.put("dialog_action", "dismiss");
                this.owner.logEvent(this.owner.dialogId, "dialog_click", properties);
                DismissCallback dismissCallback = this.callback;
                if(dismissCallback != null) {
                    dismissCallback.onDismissed();
                }
                return;
            default:
                this.owner.tracker.onDialogClosed(this.owner.dialogId);
                HashMap<String, String> properties2 = new HashMap<>();
                properties2.put("dialog_action", "dismiss");
                this.owner.logEvent(this.owner.dialogId, "rtsdc", properties2);
                DismissCallback cancelCallback = this.callback;
                if(cancelCallback != null) {
                    cancelCallback.onDismissed();
                }
                return;
        }
    }
}
